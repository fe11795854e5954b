/*
 * Models one Irish verb for a conjugation drill: its infinitive, English gloss, optional
 * hand-spelled forms per tense, learning statistics and per-tense game flags. setInfinitive
 * syllabises the word to choose a VerbGroup. Each tense getter then combines that group with
 * shortenRoot, leniteWord, eclipseWord, isFinalVowelBroad and checkSpelling to build six person
 * forms, and a non-null hand-spelled entry replaces the generated one. getHTMLTable renders every
 * tense as a page, and createAllPossibleSentences pairs Irish forms with English glosses for the
 * tenses whose game flags are on. group is derived in setInfinitive, so call it before the tense
 * getters.
 */
package com.evdarex.verbblitz;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public class Verb {
	/**
	 * Identifies the verb; getHTMLTable puts it in the page title.
	 */
	public String key;
	public String englishInfinitive;
	public String englishInfinitiveExtra = "";
	/**
	 * Per-instance English subjects, indexed 0 to 5 in the same person order as pronouns and every
	 * six-element conjugation array. setImpersonal overwrites index 2 with "it" for this verb
	 * alone.
	 */
	public String[] pronounsEnglish = {"I", "you (sng.)", "he/she", "we", "you (pl.)", "they"};
	/**
	 * Static, so every Verb shares it. The index order is first, second and third person singular,
	 * then the three plurals, the same order as the person tags in xmlPersonLine.
	 */
	public static String[] pronouns = {"mé", "tú", "sé/sí", "muid", "sibh", "siad"};
	public String infinitive;
	public String pastParticiple;
	public String englishPastParticiple;
	public String verbalNoun;
	/**
	 * Optional hand-spelled forms, six entries in person order. The matching tense getter copies
	 * any non-null entry in place of the generated form and generates the rest, so a partly filled
	 * array mixes both.
	 */
	public String[] present;
	public String[] past;
	public String[] future;
	public String[] conditional;
	public String[] imperative;
	/**
	 * When set, these split tenses replace the single generated past, future or conditional
	 * section in getHTMLTable. createAllPossibleSentences uses the independent array only when
	 * both halves of a pair are non-null.
	 */
	public String[] pastDependent;
	public String[] pastIndependent;
	public String[] imperfect;
	public String[] subjunctivePresent;
	public String[] subjunctivePast;
	public String[] futureIndependent;
	public String[] futureDependent;
	public String[] conditionalIndependent;
	public String[] conditionalDependent;
	public String notes;
	/**
	 * Learning progress for the drill; the constructor starts a verb unlearnt, with zero
	 * confidence and zero fails.
	 */
	public Boolean isLearnt;
	public int confidenceLevel;
	public int fails;
	/**
	 * Impersonal verbs show only the third-person-singular form in getHTMLTable and make
	 * setTenseFlags keep at least four tenses on.
	 */
	public Boolean impersonal;
	public String englishSimplePast;
	/**
	 * Assigned by setInfinitive from the syllable count and the last vowel; every tense getter
	 * branches on it.
	 */
	public VerbGroup group;
	public int position;
	public int verbClassNumber;
	
	/**
	 * Game tense switches read by createAllPossibleSentences. setTenseFlags sets seven of them;
	 * the imperative flag is left out of that method and out of the flag count.
	 */
	public Boolean gameTenseIncludePresent;
	public Boolean gameTenseIncludePast;
	public Boolean gameTenseIncludeFuture;
	public Boolean gameTenseIncludeImperfect;
	public Boolean gameTenseIncludeConditional;
	public Boolean gameTenseIncludeSubjunctivePresent;
	public Boolean gameTenseIncludeSubjunctivePast;
	public Boolean gameTenseIncludeImperative;
	
	/**
	 * Lower-case Irish vowels with and without fada. String.indexOf is case-sensitive, so an
	 * upper-case vowel counts as a consonant in every check that uses this set.
	 */
	private String vowels = "aeiouáéíóú";
	/**
	 * Irish (Ireland) locale, held statically for all verbs.
	 */
	public static Locale locale = new Locale("ga", "IE");
	
	/**
	 * Conjugation classes chosen by setInfinitive: one-syllable verbs get a broad, slender or -igh
	 * first-conjugation group, and longer verbs get GROUP_2. setInfinitive does not pick
	 * GROUP_1_VOWEL_INITIAL; getPresentTense gives it the same endings as the broad group.
	 */
	public enum VerbGroup
	{
	   GROUP_1_VOWEL_SLENDER,
	   GROUP_1_VOWEL_BROAD,
	   GROUP_1_VOWEL_INITIAL,
	   GROUP_1_IGH,
	   GROUP_2
	}
	
	/**
	 * Starts a verb as personal, unlearnt and with no score. The game drills present, past, future
	 * and imperfect only.
	 */
	public Verb()
	{
		this.impersonal = false;
		this.isLearnt = false;
		this.confidenceLevel = 0;
		this.fails = 0;
		this.verbClassNumber = 0;
		
		this.gameTenseIncludePresent=true;
		this.gameTenseIncludePast=true;
		this.gameTenseIncludeFuture=true;
		this.gameTenseIncludeImperfect=true;
		this.gameTenseIncludeConditional=false;
		this.gameTenseIncludeSubjunctivePresent=false;
		this.gameTenseIncludeSubjunctivePast=false;
		this.gameTenseIncludeImperative=false;
	}
	
	/**
	 * Joins the array with ", " between items and logs the result at debug level under the given
	 * tag. An empty array logs an empty message.
	 */
	public void testSpool(String tag, String[] spoolMe)
	{
		String test = "";
		for (int i=0;i<spoolMe.length;i++)
		{
			test += spoolMe[i];
			if (i<spoolMe.length-1) test+=", "; // don't want tailing comma on list
		}
		Log.d(tag, test);
	}
	
	/**
	 * Performs the same join as testSpool but returns the text instead of logging it, so
	 * {"brisim", "briseann"} gives "brisim, briseann". An empty array gives an empty string.
	 */
	public String createStringFromArray(String[] input)
	{
		String spool;
		spool = "";
		for (int i=0;i<input.length;i++)
		{
			spool += input[i];
			if (i<input.length-1) spool+=", "; // don't want tailing comma on list
		}
		return spool;
	}
	
	/**
	 * Wraps a line in a tag named for the person: index 0 gives "<fps>line</fps>" and index 5
	 * gives "<tpp>line</tpp>". An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	private String xmlPersonLine(int index, String line)
	{
		String[] person = {"fps", "sps", "tps", "fpp", "spp", "tpp"};

		return "<"+person[index]+">"+line+"</"+person[index]+">";
	}
	
	/**
	 * Copies seven game flags, then applies two rules in order. With nothing selected, present is
	 * switched on. For an impersonal verb, present, past, future and imperfect are switched on in
	 * that order until four tenses count. For example, an impersonal verb with only conditional
	 * chosen ends with conditional, present, past and future, and imperfect stays off. A null
	 * argument makes the count throw when it unboxes. The imperative flag is not touched.
	 */
	public void setTenseFlags(Boolean pres, Boolean past, Boolean fut, Boolean imp, Boolean cond, Boolean subjPres, Boolean subjPast)
	{
		this.gameTenseIncludePresent=pres;
		this.gameTenseIncludePast=past;
		this.gameTenseIncludeImperfect=imp;
		this.gameTenseIncludeFuture=fut;
		this.gameTenseIncludeConditional=cond;
		this.gameTenseIncludeSubjunctivePresent=subjPres;
		this.gameTenseIncludeSubjunctivePast=subjPast;
		
		int count = howManyTensesFlagged();
		if (count==0) this.gameTenseIncludePresent=true; // at least one tense must be included 
		
		// if verb is impersonal and fewer than 4 tenses are selected, switch on present, past, future and imperfect
		if (this.impersonal)
		{
			// Each nested check recounts after one more flag is forced on. It stops as soon as
			// four are reached and leaves the later tenses as the caller chose them.
			if (howManyTensesFlagged()<4) 
			{
				this.gameTenseIncludePresent=true;
				if (howManyTensesFlagged()<4)
				{
					this.gameTenseIncludePast=true;
					if (howManyTensesFlagged()<4)
					{
						this.gameTenseIncludeFuture=true;
						if (howManyTensesFlagged()<4) this.gameTenseIncludeImperfect=true;
					}
				}
			}
		}
		
		Log.d("Verb", getInfinitive() + " tenses flagged: "+howManyTensesFlagged());
	}
	/**
	 * Counts the seven selectable tense flags. Imperative is not counted, so the result runs from
	 * 0 to 7.
	 */
	private int howManyTensesFlagged()
	{
		int count=0;
		if (this.gameTenseIncludePresent) count++;
		if (this.gameTenseIncludePast) count++;
		if (this.gameTenseIncludeFuture) count++;
		if (this.gameTenseIncludeImperfect) count++;
		if (this.gameTenseIncludeConditional) count++;
		if (this.gameTenseIncludeSubjunctivePresent) count++;
		if (this.gameTenseIncludeSubjunctivePast) count++;
		
		return count;
	}
	// splits a word into syllables
	public ArrayList<String> syllabiseWord(String word)
	{
		// The first pass scans one character at a time. It closes the current syllable when a
		// consonant follows a vowel, or at the last character, and the closing consonant then
		// begins the next syllable. Later passes move boundary consonants back to the previous
		// syllable, and a vowelless last syllable is merged into the one before. Trace for
		// "ceannaigh": the first pass gives "cea", "nnai", "gh"; the nn pass gives "ceann", "ai",
		// "gh"; the merge gives "ceann", "aigh". setInfinitive therefore sees two syllables.
		String character;
		String buffer;
		String syllable;
		String section1;
		int i,j;
		Boolean hasVowel;
		int vowelsInSeqCurrent, vowelsInSeqMax;
		// An empty word leaves this list empty, and reading its last element near the end of the
		// method then throws.
		ArrayList<String> syllables = new ArrayList<String>();
		String section2 = "";
		
		syllable = "";
		hasVowel = false;
		
		for (i=0;i<word.length();i++)
		{
			character = word.substring(i,i+1);
			
			if (vowels.indexOf(character) >= 0)
				hasVowel = true;

			// keep final char in last syllable
			if (i==word.length()-1)
				syllable+=character;
			
			// a consonant after a vowel, or the end of the word, closes the syllable
			if ((hasVowel && vowels.indexOf(character)<0) || 
				 i==word.length()-1)
			{
				// longest run of vowels in the syllable
				vowelsInSeqCurrent = 0;
				vowelsInSeqMax = 0;
				for (j=0;j<syllable.length();j++){
					buffer = syllable.substring(j,j+1);
					if (vowels.indexOf(buffer)>=0)
					{
						vowelsInSeqCurrent++;
						if (vowelsInSeqCurrent > vowelsInSeqMax)
							vowelsInSeqMax = vowelsInSeqCurrent;
					}
					else
						vowelsInSeqCurrent = 0;
				}
				
				// A run of three or more vowels triggers the ending splits below. Each match
				// shortens the syllable and overwrites section2, so when several apply, the last
				// match decides what is split off.
				if (vowelsInSeqMax>2)
				{
					Log.d("Test", "highest vowels together: "+vowelsInSeqMax);
					
					// split trailing vowels off into their own syllable
					if (syllable.substring(syllable.length()-1).equalsIgnoreCase("ώ"))
					{
						syllable = syllable.substring(0, syllable.length()-1);
						section2 = "ώ";
					}
					else section2 = "";
					
					if ((syllable.substring(syllable.length()-1))
							.equalsIgnoreCase("ω"))
					{
						syllable = syllable.substring(0, syllable.length()-1);
						section2 = "ω";
					}
					if ((syllable.substring(syllable.length()-2))
							.equalsIgnoreCase("ου"))
					{
						syllable = syllable.substring(0, syllable.length()-2);
						section2 = "ου";
					}
					if ((syllable.substring(syllable.length()-2))
							.equalsIgnoreCase("ού"))
					{
						syllable = syllable.substring(0, syllable.length()-2);
						section2 = "ού";
					}
					Log.d("Verb", "syllabalising " + word + " (" + syllable + ")");
					
					// The ευ and εύ checks look at the two characters before the last one and move
					// only that last character into section2.
					if (syllable.length()>=3)
					{
						if ((syllable.substring(syllable.length()-3, syllable.length()-1))
								.equalsIgnoreCase("ευ"))
						{
							section2 = syllable.substring(syllable.length()-1);
							syllable = syllable.substring(0,syllable.length()-1);
						}
						if ((syllable.substring(syllable.length()-3, syllable.length()-1))
								.equalsIgnoreCase("εύ"))
						{
							section2 = syllable.substring(syllable.length()-1);
							syllable = syllable.substring(0,syllable.length()-1);
						}
					}
				}
				
				// Any split-off part goes into the list right after its syllable. The next
				// syllable begins with the character that closed this one. After the last
				// character that leftover is discarded, because the loop ends.
				syllables.add(syllable);
				if (section2.length()>0) syllables.add(section2);
				
				section2 = "";
				hasVowel = false;
				syllable = character;
			}
			else // not closing the syllable yet, just add
			{
				// a syllable ending in ευ/εύ is closed before the next char
				if (syllable.length()>2 &&
						( syllable.substring(syllable.length()-2)
								.equalsIgnoreCase("ευ") ||
								syllable.substring(syllable.length()-2)
								.equalsIgnoreCase("εύ")
								)
						)
				{
					// A syllable already longer than two characters that ends in ευ or εύ is
					// closed before the current character, which then starts a fresh syllable.
					syllables.add(syllable);
					syllable = "";
				}
				syllable+=character;
			}
		}
				 
		String boundaryChar;
		
		// check each syllable against following syllable
		for (i=1;i<syllables.size();i++) // starting from 1
		{
			// Each boundary pass compares a syllable with the one before it and rewrites both in
			// place. The index keeps advancing, so a rewritten pair is not re-examined within the
			// same pass.
			syllable = syllables.get(i);
			section1 = syllables.get(i-1);
			
			// a leading ρ not followed by a vowel moves to the previous syllable
			boundaryChar = syllable.substring(0, 1);
			if (boundaryChar.equalsIgnoreCase("ρ"))
			{
				buffer = syllable.substring(1,2);
				if (vowels.indexOf(buffer)<0)
				{
					section2 = syllable.substring(1);
					section1+="ρ";
					syllables.set(i, section2);
					syllables.set(i-1, section1);
				}
			}
		}

		// check each syllable against following syllable
		for (i=1;i<syllables.size();i++) // starting from 1
		{
			syllable = syllables.get(i);
			section1 = syllables.get(i-1);
			
			// a leading κ not followed by a vowel moves to the previous syllable
			boundaryChar = syllable.substring(0, 1);
			if (boundaryChar.equalsIgnoreCase("κ"))
			{
				buffer = syllable.substring(1,2);
				if (vowels.indexOf(buffer)<0)
				{
					section2 = syllable.substring(1);
					section1+="κ";
					syllables.set(i, section2);
					syllables.set(i-1, section1);
				}
			}
		}

		// check each syllable against following syllable
		for (i=1;i<syllables.size();i++) // starting from 1
		{
			syllable = syllables.get(i);
			section1 = syllables.get(i-1);
			
			if (syllable.length()>1)
			{
				// a leading nn moves to the previous syllable
				boundaryChar = syllable.substring(0, 2);
				if (boundaryChar.equalsIgnoreCase("nn"))
				{
					// Both n move to the previous syllable, which is how "cea" + "nnai" becomes
					// "ceann" + "ai".
					section2 = syllable.substring(2);
					section1+="nn";
					syllables.set(i, section2);
					syllables.set(i-1, section1);
				}
			}
		}

		// check each syllable against following syllable for λπ
		for (i=1;i<syllables.size();i++) // starting from 1
		{
			syllable = syllables.get(i);
			section1 = syllables.get(i-1);
			
			if (syllable.length()>1)
			{
				// the λ of a leading λπ moves to the previous syllable
				boundaryChar = syllable.substring(0, 2);
				if (boundaryChar.equalsIgnoreCase("λπ"))
				{
					// Only the λ moves back; the π stays to open the syllable.
					section2 = syllable.substring(1);
					section1+="λ";
					syllables.set(i, section2);
					syllables.set(i-1, section1);
				}
			}
		}

		// split syllables after the first vowel of a 3-vowel sequence
		for (i=1;i<syllables.size();i++) // starting from 1
		{
			syllable = syllables.get(i);
			// j2 ends up with the index of "ίευ" if present, else of "ιεύ", else of "ιευ", else a
			// negative value. The syllable is split after the first letter of that run. The new
			// piece is inserted at i+1 and the list grows, so the loop reaches that piece on its
			// next step.
			j = syllable.indexOf("ιευ");
			int j1 = syllable.indexOf("ιεύ");
			int j2 = syllable.indexOf("ίευ");
			if (j<0) j = -1;
			if (j1<0) j1 = j;
			if (j2<0) j2 = j1;

			if (j2>=0)
			{
				section1 = syllable.substring(0, j2 + 1);
				section2 = syllable.substring(j2 + 1);
	
				syllables.set(i, section1);
				syllables.add(i+1, section2);
			}
		}
		
		syllable = syllables.get(syllables.size()-1);
		
		Log.d("Irish Verb", "checking last syllable " + syllable);
		
		// a last syllable without a vowel is merged into the one before
		if (containsVowel(syllable)==false)
		{
			Log.e("Irish Verb", "" + syllable + " does not contain a vowel!");
			// Joins the vowelless tail to the syllable before it, so "ai" + "gh" gives "aigh".
			// This needs at least two syllables in the list.
			section1 = syllables.get(syllables.size()-2);
			section1 = section1 + syllable;
			syllables.set(syllables.size()-2, section1);
			syllables.remove(syllables.size()-1);
		}
		
		return syllables;
	}

	/**
	 * Returns true when any vowel from the vowel set occurs in the string, and false for an empty
	 * string. The loop does not stop at the first hit.
	 */
	private Boolean containsVowel(String checkMe)
	{
        Boolean result;
        result = false;
        int i;
        
        Log.d("Irish Verb", "containsVowel check for " + checkMe);
        
        for (i=0;i<vowels.length();i++)
        {
            String checkVowel = vowels.substring(i,i+1);
            
            if (checkMe.indexOf(checkVowel)>=0)
            {
                result = true;
            }
        }
        
        return result;
	}
	
	/**
	 * Eclipses the first letter of a lower-case word: b→mb, c→gc, d→nd, f→bhf, g→ng, p→bp, t→dt.
	 * So "cuir" gives "gcuir" and "fan" gives "bhfan". Any other first letter, including a vowel
	 * or an upper-case letter, is kept; the subjunctive getters add "n-" themselves for vowels. An
	 * empty word throws at the substring.
	 */
	private String eclipseWord(String word)
    {
      String newWord;
      String mutatePart;
      String remainPart;

      mutatePart = word.substring(0,1);
      remainPart = word.substring(1);

      switch (mutatePart)
      {
    	  case "b": {
    		  newWord = "mb";
    		  break;
    	  }
    	  case "c": {
    		  newWord = "gc";
    		  break;
    	  }
    	  case "d": {
    		  newWord = "nd";
    		  break;
    	  }
    	  case "f": {
    		  newWord = "bhf";
    		  break;
    	  }
    	  case "g": {
    		  newWord = "ng";
    		  break;
    	  }
    	  case "p": {
    		  newWord = "bp";
    		  break;
    	  }
    	  case "t": {
    		  newWord = "dt";
    		  break;
    	  }
    	  default: {
    		  newWord = mutatePart;
    		  break;
    	  }
      }

      return (newWord + remainPart);
    }
    
    /**
     * Lenites by inserting h after an initial b, c, d, f, g, m, p, s or t, so "bris" gives "bhris"
     * and "fan" gives "fhan". An initial s stays plain before c, t or m, so "stad" is unchanged.
     * Vowels, other letters and upper-case initials fall through the switch, and the word is
     * returned as it came. An empty word throws at the first substring.
     */
    private String leniteWord(String word)
    {
      String newWord;
      String mutatePart;
      String mutatePart2=""; // for sc, st, sm
      String remainPart;
      
      mutatePart = word.substring(0,1);
      // A one-letter word keeps mutatePart2 empty, so the s-cluster test simply fails.
      if (word.length()>=2)
    	  mutatePart2 = word.substring(0,2);
      remainPart = word.substring(1);
      newWord = mutatePart + remainPart;

      switch (mutatePart)
      {
    	  case "b": {
    		  newWord = "bh" + remainPart;
    		  break;
    	  }
    	  case "c": {
    		  newWord = "ch" + remainPart;
    		  break;
    	  }
    	  case "d": {
    		  newWord = "dh" + remainPart;
    		  break;
    	  }
    	  case "f": {
    		  newWord = "fh" + remainPart;
    		  break;
    	  }
    	  case "g": {
    		  newWord = "gh" + remainPart;
    		  break;
    	  }
    	  case "m": {
    		  newWord = "mh" + remainPart;
    		  break;
    	  }
    	  case "p": {
    		  newWord = "ph" + remainPart;
    		  break;
    	  }
    	  case "s": {
    		  if ((mutatePart2.equalsIgnoreCase("sc")) ||
    				  (mutatePart2.equalsIgnoreCase("st")) ||
    				  (mutatePart2.equalsIgnoreCase("sm"))
    			)
    				  newWord = mutatePart + remainPart;
    		  else
				  newWord = "sh" + remainPart;
    		  break;
    	  }
    	  case "t": {
    		  newWord = "th" + remainPart;
    		  break;
    	  }
      }
      
      return newWord;
    }

    /**
     * Decides whether the word's last vowel is broad. Each vowel's last index is compared, and the
     * one furthest right wins. "dún" ends on ú, so it is broad; "ceannaigh" has i after its last
     * a, so it is slender.
     */
    private Boolean isFinalVowelBroad(String word)
    {
        int i, highestPos;
        String highestLetter;
        Boolean result;

        String allVowels;
        allVowels = "aouáóúieíé";
        highestLetter = "";
        highestPos = -1;

        int position;
		String[] split = allVowels.split("");
        for (i=0;i<split.length;i++)
        {
            position = word.lastIndexOf(split[i]); // see last pos. of this vowel in word

            if (position > highestPos && position < word.length())
            {
                highestLetter = split[i];
                highestPos = position;
            }
        }

        if ("aouáóú".contains(highestLetter))
        	result = true;
        else
        	result = false;

        return result;
    }

    /**
     * Strips the verb's ending to give the root that tense endings are added to.
     */
    public String shortenRoot(String word, Boolean stripIgh)
    {
    	// Derives the root in steps whose order matters. First -air becomes -ra. For GROUP_2, an i
    	// before a final s, l, r or n is dropped, so "imir" gives "imr". -aigh is cut when
    	// stripIgh is set, and any remaining -igh is then cut. Finally -ail and -áin are reshaped.
    	// With "ceannaigh", stripIgh true gives "ceann" and false gives "ceanna". Future and
    	// conditional pass true; present, imperfect and both subjunctives pass false.
    	String verbRoot;
    	
    	verbRoot = word;
    	
    	// check ends in "air"
    	if (verbRoot.length()>=3 && verbRoot.substring(verbRoot.length()-3).equalsIgnoreCase("air"))
    		verbRoot = verbRoot.substring(0,verbRoot.length()-3) + "ra";
    	
    	// check if group 2, needs strip down by 1 char
    	if (this.group==VerbGroup.GROUP_2)
    	{
    		String end2chars = verbRoot.substring(verbRoot.length()-2);

    		// The endings -is, -il, -ir and -in lose their i, keeping the final consonant.
    		if (end2chars.equalsIgnoreCase("is") ||
    				end2chars.equalsIgnoreCase("il") ||
    				end2chars.equalsIgnoreCase("ir") ||
    				end2chars.equalsIgnoreCase("in"))
    			verbRoot = verbRoot.substring(0, verbRoot.length()-2) + verbRoot.substring(verbRoot.length()-1);
    	}
    	
    	// drop "-aigh" only when asked to
    	if (stripIgh && verbRoot.length()>=4 && (verbRoot.substring(verbRoot.length()-4).equalsIgnoreCase("aigh")))
    		verbRoot = verbRoot.substring(0, verbRoot.length()-4);
        
    	if (verbRoot.length()>=3)
    	{
    		// end3chars is read once, before the -igh cut, so the -ail and -áin tests see the
    		// ending as it stood before that cut.
    		String end3chars = verbRoot.substring(verbRoot.length()-3);
	        if (end3chars.equalsIgnoreCase("igh"))
	        	verbRoot = verbRoot.substring(0, verbRoot.length()-3);
	        
	        // For GROUP_2 "codail" this gives "codl", but the check after this block rebuilds the
	        // root from the original word and replaces it.
	        if (end3chars.equalsIgnoreCase("ail") && this.group==VerbGroup.GROUP_2)
	        {
	        	verbRoot = verbRoot.substring(0, verbRoot.length()-3) + "l";
	        }
	        if (end3chars.equalsIgnoreCase("áin"))
	        	verbRoot = verbRoot.substring(0, verbRoot.length()-3) + "án";	
    	}
    	
    	// Works from the unmodified word, so for a GROUP_2 verb ending in -ail it discards every
    	// earlier change: "codail" gives "codla".
    	if (word.length()>=3 && word.substring(word.length()-3).equalsIgnoreCase("ail") &&
    			this.group==VerbGroup.GROUP_2)
    		verbRoot = word.substring(0, word.length()-3) + "la";
    	
        return verbRoot;
    }

    /**
     * true if the infinitive ends in -igh
     */
    public Boolean isIghVerb()
    {
    	// Makes a case-insensitive test on the stored infinitive, which must already be set. The
    	// present subjunctive uses it to keep the í endings for such verbs.
    	Boolean result = false;

        String compareChars;

        if (this.infinitive.length() >= 3)
        {
            compareChars = this.infinitive.substring(this.infinitive.length() - 3);
            if (compareChars.equalsIgnoreCase("igh"))
            	result = true;
        }

        return result;
    }
    
    /**
     * Builds the six present forms. The endings are chosen by group, the root comes from
     * shortenRoot without stripping -aigh, and root plus ending passes through checkSpelling.
     * "bris" gives "brisim", "briseann", …, "brisimid". GROUP_2 "ceannaigh" gets root "ceanna",
     * giving "ceannaím" and "ceannaíonn".
     */
    public String[] getPresentTense()
    {
        String[] ending;
        String[] endingFirstConj = {"im", "eann", "eann", "imid", "eann", "eann"};
        String[] endingFirstConjOther = {"aim", "ann", "ann", "aimid", "ann", "ann"};
        String[] endingFirstConjVowStart = {"aim", "ann", "ann", "aimid", "ann", "ann"};
        String[] endingIgh = {"im", "ann", "ann", "imid", "ann", "ann"};
        String[] endingSec = {"ím", "íonn", "íonn", "ímid", "íonn", "íonn"};

        // Switching on a null group throws NullPointerException, so the group must be set first.
        switch (this.group)
        {
            case GROUP_1_VOWEL_SLENDER: {
                ending = endingFirstConj;
                break;
            }
	       	case GROUP_1_VOWEL_INITIAL: {
	       		ending = endingFirstConjVowStart;
	       		break;
	      	}
            case GROUP_1_IGH: {
            		ending = endingIgh;
            		break;
            }
            case GROUP_2: {
                ending = endingSec;
                break;
            }
            default: {
                ending = endingFirstConjOther;
                break;
            }
        }

        String[] presentConj;
        presentConj = new String[6];
        String root;
        String endingLetter;
        Boolean found;
        
        presentConj[0] = "";
        presentConj[1] = "";
        presentConj[2] = "";
        presentConj[3] = "";
        presentConj[4] = "";
        presentConj[5] = "";

        root = shortenRoot(this.infinitive, false);
        
        // A one-syllable -uigh verb keeps the u in its root and takes the second-conjugation
        // endings: "suigh" gives root "su", then "suím" and "suíonn".
        if (this.group == VerbGroup.GROUP_1_IGH)
        {
        	endingLetter = this.infinitive.substring(this.infinitive.length()-4);
        	if (endingLetter.equalsIgnoreCase("uigh") || endingLetter.equalsIgnoreCase("uigh"))
        	{
        		root = this.infinitive.substring(0, this.infinitive.length()-3);
        		ending = endingSec;
            }
        }
        
        // A non-null hand-spelled entry is copied as is, without checkSpelling; only generated
        // forms are spelling-corrected here.
        for (int i = 0; i < 6; i++)
        {
        	found = false;
            if (this.present != null &&
                    this.present.length > i - 1 &&
                    this.present[i] != null)
            {
            	found = true;
                presentConj[i] = this.present[i];
            }
            if (found == false) // didn't find a pre-spelled form
            {
                presentConj[i] = root + ending[i];
                presentConj[i] = checkSpelling(presentConj[i]);
            }
        }
        return presentConj;
    }

    /**
     * Builds the past from the lenited infinitive, so "bris" becomes "bhris". A root starting with
     * a vowel or "fh" gets "d'" in front, so "ól" gives "d'ól" and "fan" gives "d'fhan". Unless
     * hand-spelled, every person except index 3 receives that bare root, and callers add the
     * pronoun. Index 3 gets a synthetic -amar, -eamar, -aíomar or -íomar form.
     */
    public String[] getPastTense()
    {
        int i;

        String[] pastConj;
        pastConj = new String[6];
        String root;
        Boolean found;
        String part1;
        String part12;

        pastConj[0] = "";
        pastConj[1] = "";
        pastConj[2] = "";
        pastConj[3] = "";
        pastConj[4] = "";
        pastConj[5] = "";

        root = leniteWord(this.infinitive);

        part1 = root.substring(0,1);
        part12 = root.substring(0,2);
        if (vowels.indexOf(part1)>=0 || part12.equalsIgnoreCase("fh"))
        	root = "d'" + root;
        
        for (i = 0; i < 6; i++)
        {
        	found = false;
            if (this.past != null &&
                    this.past.length > i - 1 &&
                    this.past[i] != null)
            {
            	found = true;
                pastConj[i] = this.past[i];
            }
            if (found == false) // didn't find a pre-spelled form
            {
                // The first-person plural is the only synthetic form. Its root drops -igh, and for
                // GROUP_2 it turns -ail into -la (unless the infinitive ends in -igh) and -air
                // into -ra.
                if (i==3)
                {
                	String root2;

                	root2 = root;
                	
                    // strip '-igh'
                    if (root2.length()>=3 && root2.substring(root2.length()-3).equalsIgnoreCase("igh"))
                    	root2 = root2.substring(0, root2.length()-3);

                    if (this.group==VerbGroup.GROUP_2)
                    {
                    	if (root2.length()>=3)
                    	{
                            part1 = root2.substring(root2.length()-3);
                            
                            // -ail becomes -la, unless the infinitive ends in -igh
                            if (part1.equalsIgnoreCase("ail") && 
                            		!this.infinitive.substring(this.infinitive.length()-3).equalsIgnoreCase("igh"))
                            	root2 = 
                                root2.substring(0, root2.length()-3) + "la";
                            // -air becomes -ra
                            if (part1.equalsIgnoreCase("air"))
                            	root2 = 
                              root2.substring(0, root2.length()-3) + "ra";
                    	}
                    }
                    
                    // check for final broad vowel (without ending)
                    if (isFinalVowelBroad(root)==true)
                    {
                        // Broadness is tested on root, which still carries any -igh, not on root2.
                        // "cheannaigh" ends on i, so GROUP_2 "ceannaigh" gives "cheanna" + "íomar"
                        // = "cheannaíomar", and "bris" gives "bhriseamar".
                        pastConj[i] = root2 + "amar";
                        if (this.group==VerbGroup.GROUP_2)
                            pastConj[i] = root2 + "aíomar";
                    }
                    else
                    {
                        pastConj[i] = root2 + "eamar";
                        if (this.group==VerbGroup.GROUP_2)
                            pastConj[i] = root2 + "íomar";
                    }
                    // -uigh and -úigh verbs take -íomar

                	if (root.length()>=4 && this.group==VerbGroup.GROUP_1_IGH)
                	{
                		// A one-syllable -uigh or -úigh verb overrides the result above with the
                		// lenited root less "igh" plus "íomar": "suigh" gives "shuíomar".
                		part1 = root.substring(root.length()-4);
                		if (part1.equalsIgnoreCase("uigh") || part1.equalsIgnoreCase("úigh"))
                			pastConj[i] = root.substring(0,root.length()-3) + "íomar";
                	}

                	pastConj[i] = checkSpelling(pastConj[i]);
                }
                else pastConj[i] = root;
            }
        }
        return pastConj;
    }

    /**
     * Takes the root from shortenRoot with -aigh stripped. For an -air verb the trailing a of the
     * "-ra" root is removed, so "labhair" gives "labhr". GROUP_2 takes -óidh after a broad last
     * vowel and -eoidh after a slender one, giving "labhróidh", and "ceannaigh" → "ceann" →
     * "ceannóidh". Other verbs take -faidh or -fidh by the root's last vowel: "dún" gives
     * "dúnfaidh" and "bris" gives "brisfidh".
     */
    public String[] getFutureTense()
    {
        String[] endingSlen1 = {"fidh", "fidh", "fidh", "fimid", "fidh", "fidh"};
        String[] endingGroup1 = {"faidh", "faidh", "faidh", "faimid", "faidh", "faidh"};
        String[] endingGroup2Slender = {"eoidh", "eoidh", "eoidh", "eoimid", "eoidh", "eoidh"};
        String[] endingGroup2Broad = {"óidh", "óidh", "óidh", "óimid", "óidh", "óidh"};
        String[] ending;
        String[] futureConj = {"", "", "", "", "", ""};
        String root;
        Boolean found;
        int i;

        root = shortenRoot(this.infinitive, true);
        // undo the "air" -> "ra" change from shortenRoot
        if (this.infinitive.length()>=3 &&
        		this.infinitive.substring(this.infinitive.length()-3).equalsIgnoreCase("air"))
    		root = root.substring(0, root.length()-1);
        
       	if (this.group==VerbGroup.GROUP_2) {
    		if (isFinalVowelBroad(root)==true)
        		ending = endingGroup2Broad;
        	else
        		ending = endingGroup2Slender;
        	
        	// The broadness test above has already run on the shortened root. For "codail",
        	// "codla" counts as broad, and the root then becomes "codl", giving "codlóidh".
        	if (this.infinitive.substring(this.infinitive.length()-3)
        		.equalsIgnoreCase("ail"))
        		root = this.infinitive.substring(0, this.infinitive.length()-3) + "l";
        }
    	else
        {
	        if (this.group==VerbGroup.GROUP_1_IGH)
            {
	        	// One-syllable -igh verbs always take the slender endings. The root is the
	        	// infinitive less "igh", plus "i" after é or "í" otherwise, so "léigh" gives
	        	// "léifidh" and "suigh" gives "suífidh".
	        	ending = endingSlen1;
            	
            	root = this.infinitive.substring(0,this.infinitive.length()-3);
            	
            	if (this.infinitive.substring(this.infinitive.length()-4, this.infinitive.length()-3)
            			.equalsIgnoreCase("é"))
            		root = root + "i"; 
            	else root =	root + "í"; 
            }
	        else if (isFinalVowelBroad(root)==true)
	        	ending = endingGroup1;
	        else
	        	ending = endingSlen1;
        }
    	
        for (i=0;i<6;i++)
        {
        	found = false;
            if (this.future != null &&
                    this.future.length > i - 1 &&
                    this.future[i] != null)
            {
            	futureConj[i] = this.future[i];
            	found = true;
            }

            if (found == false) // didn't find a pre-spelled form
            {
                 futureConj[i] =
                		 root + ending[i];
            }
            // Unlike in the present, checkSpelling runs on hand-spelled and generated forms alike.
            futureConj[i] = checkSpelling(futureConj[i]);
        }

        return futureConj;
    }

    /**
     * Takes the root from shortenRoot without stripping -aigh and chooses an ending set by group
     * and broadness, then applies lenition and the same "d'" rule as the past. "bris" gives
     * "bhrisinn", "bhristeá", "bhriseadh", and "ól" gives "d'ólainn". GROUP_2 "ceannaigh" keeps
     * root "ceanna"; because it ends in a, it takes the plain í endings, giving "cheannaínn".
     */
    public String[] getImperfectTense()
    {
        String[] imperfectConj = {"", "", "", "", "", ""};
        String root;
        Boolean found;
        String individualLetter;

        // These arrays come from initialisers, so each call gets fresh copies, and the in-place
        // edits below do not carry over to the next call.
        String[] ending = {"inn", "teá", "eadh", "imis", "eadh", "idís"};
        String[] endingGroup1Broad = {"ainn", "tá", "adh", "aimis", "adh", "aidís"};
        String[] endingIgh = {"ínn", "iteá", "íodh", "imis", "íodh", "idís"};
        String[] endingGroup2 = {"ínn", "íteá", "íodh", "ímis", "íodh", "ídís"};
        String[] endingGroup2Broad = {"aínn", "aíteá", "aíodh", "aímis", "aíodh", "aídís"};
        String[] endingUsed;

        root = shortenRoot(this.infinitive, false);

        if (this.group==VerbGroup.GROUP_2)
        {
        	// broad endings, unless the root ends in 'a'
    		if (isFinalVowelBroad(root)==true && !root.substring(root.length()-1).equalsIgnoreCase("a"))
        		endingUsed = endingGroup2Broad;
        	else
        		endingUsed = endingGroup2;
        }
        else // first conjugation
        {
        	// Broadness is taken from the shortened root, before the -igh root replacement below.
        	boolean broad = isFinalVowelBroad(root);

	        individualLetter = root.substring(root.length()-1);
	        
	        // A root already ending in t drops the t of the second-singular ending, so "tit" gives
	        // "thiteá" with no doubled t.
	        if (individualLetter.equalsIgnoreCase("t"))
	        {
	            ending[1] = "eá";
	            endingGroup1Broad[1] = "á";
	        }

	        // A root ending in e or é takes "iteá" for the second singular and "adh" for the third
	        // singular and second plural.
	        if (individualLetter.equalsIgnoreCase("e") || individualLetter.equalsIgnoreCase("é"))
	        {
	        	ending[1] = "iteá";
	        	ending[2] = "adh";
	        	ending[4] = "adh";
	        }
	        
	        if (this.group==VerbGroup.GROUP_1_IGH)
            {
            		// -igh verbs use the infinitive less "igh" with their own endings, so "suigh"
            		// becomes "shuínn" after lenition.
            		root = this.infinitive.substring(0, this.infinitive.length()-3);
            		endingUsed = endingIgh;
            }
	        else if (broad)
	        	endingUsed = endingGroup1Broad;
	        else
	        	endingUsed = ending;
        }
        
        // Lenition comes after the ending choice, so the broadness, t and e tests all see the
        // unlenited root.
        root = leniteWord(root);
        String part1 = root.substring(0,1);
        String part12;
        if (root.length()>=2)
           	  part12 = root.substring(0,2);
        else part12=part1;
         // A one-letter root compares that single letter against "fh", which cannot match.
         if (vowels.indexOf(part1)>=0 || part12.equalsIgnoreCase("fh"))
        	root = "d'" + root;

        for (int i=0;i<6;i++)
        {
        	found = false;
            // Hand-spelled entries skip lenition, the "d'" prefix and checkSpelling.
            if (this.imperfect != null &&
                    this.imperfect.length > i - 1 &&
                    this.imperfect[i] != null)
            {
            	imperfectConj[i] = this.imperfect[i];
                found = true;
            }

            if (found == false) // didn't find a pre-spelled form
            {
                  imperfectConj[i] =
                         	root + endingUsed[i];
                  imperfectConj[i] = checkSpelling(imperfectConj[i]);
            }
        }

        return imperfectConj;
    }

    /**
     * Takes the root from shortenRoot with -aigh stripped; -air verbs lose the a of "-ra".
     * Lenition and the "d'" prefix are applied before the endings are chosen. "ól" gives
     * "d'ólfainn", "bris" gives "bhrisfinn" and GROUP_2 "ceannaigh" gives "cheannóinn".
     */
    public String[] getConditionalMood()
    {
        String[] conditionalConj = {"", "", "", "", "", ""};
        String root;
        Boolean found;
         
        String[] ending = {"finn", "feá", "feadh", "fimis", "feadh", "fidís"};
        String[] endingGroup1Broad = {"fainn", "fá", "fadh", "faimis", "fadh", "faidís"};
       	String[] endingIgh = {"finn", "feá", "feadh", "fimis", "feadh", "fidís"};
        
        String[] endingGroup2 = {"eoinn", "eofá", "eodh", "eoimis", "eodh", "eoidís"};
        String[] endingGroup2Broad = {"óinn", "ófá", "ódh", "óimis", "ódh", "óidís"};
        String[] endingUsed;

        root = shortenRoot(this.infinitive, true);

        // undo the "air" -> "ra" change from shortenRoot
        if (this.infinitive.length()>=3 && this.infinitive.substring(this.infinitive.length()-3).equalsIgnoreCase("air"))
            root = root.substring(0, root.length()-1);

        root = leniteWord(root);
        String part1 = root.substring(0,1);
        String part12;
        if (root.length()>=2)
        	part12 = root.substring(0,2);
        else
        	part12 = "";
         if (vowels.indexOf(part1)>=0 || part12.equalsIgnoreCase("fh"))
        	root = "d'" + root;

        if (this.group!=VerbGroup.GROUP_2)
         {
        	// Broadness is tested on the lenited, possibly "d'"-prefixed root. Only vowels count
        	// in that test, so the prefix does not change the answer.
        	if (isFinalVowelBroad(root)==true)
	            ending = endingGroup1Broad;
	        
	        if (this.group==VerbGroup.GROUP_1_IGH)
            {
	        	endingUsed = endingIgh;
            	// -igh verbs rebuild the root from the infinitive, lenite it and add "i" after é
            	// or "í" otherwise. This path adds no "d'" prefix. "suigh" gives "shuífinn" and
            	// "léigh" gives "léifinn".
            	root = this.infinitive.substring(0,this.infinitive.length()-3);
            	root = leniteWord(root);
            	if (this.infinitive.substring(this.infinitive.length()-4, this.infinitive.length()-3)
            			.equalsIgnoreCase("é"))
            		root = root + "i";
            	
            	else root =	root + "í"; 
            }
	        else endingUsed = ending;
         }
        else 
        {
	        // GROUP_2 takes -óinn after a broad last vowel and -eoinn after a slender one. For
	        // "codail" the root runs "codla" → "chodla" → "chodl", giving "chodlóinn".
	        if (isFinalVowelBroad(root)==true)
	        	endingUsed = endingGroup2Broad;
	        else
	        	endingUsed = endingGroup2;
	        	
	        if (this.infinitive.substring(this.infinitive.length()-3)
	        		.equalsIgnoreCase("ail"))
	        	root = root.substring(0, root.length()-1); // lenited "-la" root less its "a"
        }
        
        for (int i = 0; i < 6; i++)
        {
        	found = false;
            if (this.conditional != null &&
                    this.conditional.length > i - 1 &&
                    this.conditional[i] != null)
            {
            	conditionalConj[i] = this.conditional[i];
                found = true;
            }

            if (found == false) // didn't find a pre-spelled form
            {
            	conditionalConj[i] =
                    root + endingUsed[i];
            }
        	
            // checkSpelling runs on hand-spelled and generated forms alike.
            conditionalConj[i] = checkSpelling(conditionalConj[i]);
        }
        return conditionalConj;
    }

    /**
     * Builds each form as "go " plus the eclipsed root plus an ending, with "n-" before an
     * eclipsed root that still starts with a vowel. Roots come from shortenRoot without stripping
     * -aigh, so "bris" gives "go mbrise", "ól" gives "go n-óla" and GROUP_2 "ceannaigh" gives "go
     * gceannaí".
     */
    public String[] getPresentSubjunctiveMood()
    {
        int i;
        String[] ending;
    
        String[] endingFirstConjBroad = {"a", "a", "a",  "aimid",  "a", "a"};
        String[] endingFirstConjSlen =  {"e", "e", "e",  "imid",      "e", "e"};
        String[] endingSecond =         {"í", "í", "í",	          "ímid",      "í", "í"};
        
        String[] subjunctivePresentConj = {"", "", "", "", "", ""};
        String root;
        Boolean found;
        String individualLetter;
        String eclips;

        root = shortenRoot(this.infinitive, false);
        // GROUP_2 and any -igh verb keep these í endings; for "suigh" the root "su" gives "go
        // suí".
        ending = endingSecond;

        if (this.group!=VerbGroup.GROUP_2)
        {
        	String[] endingFirstConj;
        	if (isFinalVowelBroad(root)==true)
        		endingFirstConj = endingFirstConjBroad;
        	else
        		endingFirstConj = endingFirstConjSlen;

        	// A root ending in e or é takes no ending except "imid", so its final vowel is not
        	// doubled.
        	individualLetter = root.substring(root.length()-1);
        	if (individualLetter.equalsIgnoreCase("e") || individualLetter.equalsIgnoreCase("é"))
        		endingFirstConj = new String[]{"", "", "", "imid", "", ""};

        	// -igh verbs keep the 'í' endings
        	if (!isIghVerb())
        		ending = endingFirstConj;
        }

        for (i = 0; i < 6; i++)
        {
            found = false;
            if (this.subjunctivePresent != null &&
                    this.subjunctivePresent.length > i - 1 &&
                    this.subjunctivePresent[i] != null)
            {
                subjunctivePresentConj[i] = this.subjunctivePresent[i];
                found = true;
            }

            if (found == false) // didn't find a pre-spelled form
            {
                eclips = eclipseWord(root);
                if (vowels.contains(eclips.substring(0,1)))
                    eclips = "n-" + eclips;
                // The eclipsed root is the same for all six persons; only the ending varies with
                // the index.
                subjunctivePresentConj[i] = "go " + eclips + ending[i];
            }

            subjunctivePresentConj[i] = checkSpelling(subjunctivePresentConj[i]);
        }

        return subjunctivePresentConj;
    }

    /**
     * Uses the same root and ending choice as getImperfectTense, but applies no lenition or "d'".
     * Instead each form is "dá " plus the eclipsed root: "bris" gives "dá mbrisinn" and "ól" gives
     * "dá n-ólainn".
     */
    public String[] getPastSubjunctiveMood()
    {
        String[] subjunctivePastConj = {"", "", "", "", "", ""};
        String root;
        Boolean found;
        String individualLetter;
        String eclips;
        
        String[] ending = {"inn", "teá", "eadh", "imis", "eadh", "idís"};
        String[] endingGroup1Broad = {"ainn", "tá", "adh", "aimis", "adh", "aidís"};
        String[] endingIgh = {"ínn", "iteá", "íodh", "imis", "íodh", "idís"};
        String[] endingGroup2 = {"ínn", "íteá", "íodh", "ímis", "íodh", "ídís"};
        String[] endingGroup2Broad = {"aínn", "aíteá", "aíodh", "aímis", "aíodh", "aídís"};
        String[] endingUsed;

        root = shortenRoot(this.infinitive, false);

        // GROUP_2 takes the broad "aí" endings unless the root ends in a; such a root takes the
        // plain í endings. For example, "ceanna" gives "dá gceannaínn".
        if (this.group==VerbGroup.GROUP_2)
        {
        	// broad endings, unless the root ends in 'a'
        	if (isFinalVowelBroad(root)==true && !root.substring(root.length()-1).equalsIgnoreCase("a"))
        		endingUsed = endingGroup2Broad;
        	else
        		endingUsed = endingGroup2;
        }
        else // first conjugation
        {
        	boolean broad = isFinalVowelBroad(root);

        	individualLetter = root.substring(root.length()-1);

        	if (individualLetter.equalsIgnoreCase("t"))
        	{
        		ending[1] = "eá";
        		endingGroup1Broad[1] = "á";
        	}

        	if (individualLetter.equalsIgnoreCase("e") || individualLetter.equalsIgnoreCase("é"))
        	{
        		ending[1] = "iteá";
        		ending[2] = "adh";
        		ending[4] = "adh";
        	}

        	if (this.group==VerbGroup.GROUP_1_IGH)
        	{
        		root = this.infinitive.substring(0, this.infinitive.length()-3);
        		endingUsed = endingIgh;
        	}
        	else if (broad)
        		endingUsed = endingGroup1Broad;
        	else
        		endingUsed = ending;
        }
        
        for (int i = 0; i < 6; i++)
        {
        	found = false;
            if (this.subjunctivePast != null &&
                    this.subjunctivePast.length > i - 1 &&
                    this.subjunctivePast[i] != null)
            {
                found = true;
                subjunctivePastConj[i] = this.subjunctivePast[i];
            }

            if (found == false) // didn't find a pre-spelled form
            {
            	eclips = eclipseWord(root);
            	// "n-" is added only when the eclipsed result still starts with a vowel; that
            	// happens because eclipseWord leaves vowels unchanged.
            	if (vowels.contains(eclips.substring(0,1)))
            		eclips = "n-" + eclips;
            	subjunctivePastConj[i] = "dá " + eclips + endingUsed[i];
            	subjunctivePastConj[i] = checkSpelling(subjunctivePastConj[i]);
            }
            // Generated forms pass through checkSpelling twice, and hand-spelled ones once.
            subjunctivePastConj[i] = checkSpelling(subjunctivePastConj[i]);
        }

        return subjunctivePastConj;
    }

    /**
     * Collapses vowel pairs that form where a root meets an ending: "áa" to "á", "aa" to "a", "ee"
     * to "e", "ée" to "é", and "éí" to "éi". The replacements apply anywhere in the word, not only
     * at the join. A root ending in a joined to an ending starting with a therefore keeps a single
     * a.
     */
    private String checkSpelling(String word)
    {
        String temp;
        temp = word;
        
        temp = temp.replace("áa", "á");
        temp = temp.replace("aa", "a");
        temp = temp.replace("ee", "e");
        temp = temp.replace("ée", "é");
        temp = temp.replace("éí", "éi");
        
        return temp;
    }
    
    /**
     * Builds an HTML conjugation page. It opens with headings for the infinitive, English, verbal
     * noun, past participle, conjugation and optional notes. Tables follow for present, past,
     * imperfect, future, conditional, present subjunctive and past subjunctive. Each form is
     * wrapped in a link whose address ends with the form. An impersonal verb gets one full-width
     * third-singular row per table; other verbs get form and Irish pronoun side by side. Any
     * exception turns the whole result into a short error page.
     */
    public String getHTMLTable()
    {
		String returnPage;
		String findMe;
		String joinme;
		
		try
		{
			returnPage = "<html><head><title>Verb Table for " + key + "</title>";
		
			returnPage += "<style>";
			returnPage += "body { color: #000000; text-align: center; padding-bottom: 100px; }";
			returnPage += "table { width: 100%; margin: 10dp auto; }";
			returnPage += "a { color: inherit; text-decoration: none; }";
			returnPage += "h2 { font-style: italic; }";
			returnPage += "h3 { width: 100%; border-bottom: 1px solid black; margin-bottom: 5px; }";
			returnPage += "h3.participle { border: none; padding: 2px; margin: 5px; font-size: 90%; }";
			returnPage += "h3.conjTitle { color: grey; border: none; }";
			returnPage += "h4 { font-style: italic; }";
			returnPage += "h4.gloss { color: #BBBBBB; margin-top: 0; }";
			returnPage += "td { width: 50%; }";
			returnPage += "td.pronoun { text-align: right; color: #999999; }";
			returnPage += "td.pronoun_right { text-align: left; color: #999999; width: 45%; }";
			returnPage += "td.pronounwide { text-align: right; width: 25%; color: #999999; }";
			returnPage += "td.impersonal { width: 100%; text-align: center; font-weight: bold; }";
			returnPage += "td.verb { font-weight: bold; }";
			returnPage += "td.verb_left { text-align: right; font-weight: bold; width: 55%; }";
			returnPage += "</style>";
			
			returnPage += "</head>";
			returnPage += "<body>";
			
			findMe = "<a href=\"http://www.play.com/"+getInfinitive()+"\">";
			returnPage += "<h1>" + findMe + infinitive + "</a></h1>";
			returnPage += "<h2>" + getEnglishInfinitive() + "</h2>";
			returnPage += "<h3 class=\"participle\">Verbal Noun: " + verbalNoun + "</h3>";
			returnPage += "<h3 class=\"participle\">Past Participle: " + pastParticiple + "</h3>";
			returnPage += "<h3 class=\"conjTitle\">";
			
			// Anything but GROUP_2 is labelled first conjugation.
			if (this.group==Verb.VerbGroup.GROUP_2)
				returnPage += "Second Conjugation</h3>";
			else
				returnPage += "First Conjugation</h3>";
			
	        if ((this.notes!=null) && this.notes.length()>0)
	        {
				returnPage += "<h4>Notes</h4>";
				returnPage += "<p>" + this.notes + "</p>";
			}

			// Present
	        returnPage += "<h3>Present Tense</h3>";
			returnPage += "<h4 class=\"gloss\">" + getEnglishInfinitive() + "</h4>";
			
			String[] present = getPresentTense();
			
			returnPage += "<table>";
			
			for (int i=0;i<present.length;i++)
			{
				findMe="<a href=\"http://www.play.com/"+present[i]+"\">";
				// For an impersonal verb only index 2 passes this test, so each table gets one
				// row.
				if ((this.impersonal==false) ||
					(this.impersonal==true && i==2))
				{
					if (this.impersonal==true)
					{
						returnPage += "<tr><td class=\"impersonal\">" + findMe + present[i]+"</a></td></tr>";
					}
					else
					{
						joinme=pronouns[i];
						returnPage += "<tr><td class=\"verb_left\">" + findMe + present[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
					}
				}
			}
			
			returnPage += "</table>";
			
			// Past
			if (this.pastDependent==null && this.pastIndependent==null)
			{
		        // The generated past is used only when both split arrays are null. The split
		        // branch below reads both arrays, so a null one ends in the error page through the
		        // catch.
		        returnPage += "<h3>Past</h3>";
				returnPage += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
				
				String[] pastTense = getPastTense();
				
				returnPage += "<table>";
				
				for (int i=0;i<pastTense.length;i++)
				{
					
					findMe="<a href=\"http://www.play.com/"+pastTense[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + pastTense[i]+"</a></td></tr>";
						}
						else
						{
							joinme = pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + pastTense[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
				returnPage += "</table>";
			}
			else // separate past independent/dependent tenses
			{
				// Hand-spelled split arrays are shown as stored, without the generators' spelling
				// pass.
				returnPage += "<h3>Past Independent</h3>";
				returnPage += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<pastIndependent.length;i++)
				{
					findMe="<a href=\"http://www.play.com/"+pastIndependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + pastIndependent[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + pastIndependent[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}

				returnPage += "</table>";
				
				returnPage += "<h3>Past Dependent</h3>";
				returnPage += "<h4 class=\"gloss\">" + getEnglishSimplePast() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<pastDependent.length;i++)
				{
					findMe="<a href=\"http://www.play.com/"+pastDependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + pastDependent[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + pastDependent[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
				
				returnPage += "</table>";
				
			}
			
			// IMPERFECT			
			returnPage += "<h3>Imperfect</h3>";
			
		    // The imperfect gloss joins an English gerund from a helper with "used to" and the
		    // cleaned infinitive, and is shown after "was".
		    String englishGerund = English.createEnglishGerund(englishInfinitive) + ", used to " + getEnglishInfinitive();
			
			returnPage += "<h4 class=\"gloss\">was " + englishGerund + "</h4>";
									
	        String[] imperfectTense = getImperfectTense();
	        
	        returnPage += "<table>";
	        for (int i=0;i<imperfectTense.length;i++)
	        {
				findMe="<a href=\"http://www.play.com/"+imperfectTense[i]+"\">";
				if ((this.impersonal==false) ||
					(this.impersonal==true && i==2))
				{
					if (this.impersonal==true)
					{
						returnPage += "<tr><td class=\"impersonal\">" + findMe + imperfectTense[i]+"</a></td></tr>";
					}
					else
					{
						joinme=pronouns[i];
						returnPage += "<tr><td class=\"verb_left\">" + findMe + imperfectTense[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
					}
				}
	        }
			returnPage += "</table>";
	     
			// Future
			if (this.futureDependent==null && this.futureIndependent==null)
			{
				// The same null rule as the past decides between the generated future and the
				// split pair.
				returnPage += "<h3>Future</h3>";
				returnPage += "<h4 class=\"gloss\">will " + getEnglishInfinitive() + "</h4>";
		
				String[] futureTense = getFutureTense();
				
				returnPage += "<table>";
				
				for (int i=0;i<futureTense.length;i++)
				{
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						findMe="<a href=\"http://www.play.com/"+futureTense[i]+"\">";
						
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + futureTense[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + futureTense[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
				
				returnPage += "</table>";
			}
			else // separate future independent/dependent tenses
			{
				returnPage += "<h3>Future Independent</h3>";
				returnPage += "<h4 class=\"gloss\">will " + getEnglishInfinitive() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<futureIndependent.length;i++)
				{
					findMe="<a href=\"http://www.play.com/"+futureIndependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + futureIndependent[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + futureIndependent[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
				
				returnPage += "</table>";
				
				
				returnPage += "<h3>Future Dependent</h3>";
				returnPage += "<h4 class=\"gloss\">will " + getEnglishInfinitive() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<futureDependent.length;i++)
				{
					findMe="<a href=\"http://www.play.com/"+futureDependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + futureDependent[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + futureDependent[i] +"</a></td><td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
			
				returnPage += "</table>";			
			}
		
			// Conditional
			if (this.conditionalDependent==null && this.conditionalIndependent==null)
			{
				// The same null rule decides between the generated conditional and the independent
				// and dependent pair.
				returnPage += "<h3>Conditional Tense</h3>";
				returnPage += "<h4 class=\"gloss\">would " + getEnglishInfinitive() + "</h4>";
		
				String[] conditionalTense = getConditionalMood();
		
				returnPage += "<table>";
				
				for (int i=0;i<conditionalTense.length;i++)
				{
					
					findMe="<a href=\"http://www.play.com/"+conditionalTense[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
						{
							returnPage += "<tr><td class=\"impersonal\">" + findMe + conditionalTense[i]+"</a></td></tr>";
						}
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + conditionalTense[i] +"</a>" +
									"<td class=\"pronoun_right\">"+joinme+"</td></td></tr>";
						}
					}
				}
				
				returnPage += "</table>";
			}
			else // Conditional Independent/Dependent
			{
				returnPage += "<h3>Conditional Independent</h3>";
				returnPage += "<h4 class=\"gloss\">would " + getEnglishInfinitive() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<conditionalIndependent.length;i++)
				{
					findMe="<a href=\"http://www.play.com/"+conditionalIndependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
							returnPage += "<tr><td class=\"impersonal\">" + findMe + conditionalIndependent[i]+"</a></td></tr>";
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + conditionalIndependent[i] +"</a></td>" +
									"<td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
		
				returnPage += "</table>";
				
				returnPage += "<h3>Conditional Dependent</h3>";
				returnPage += "<h4 class=\"gloss\">would " + getEnglishInfinitive() + "</h4>";
				returnPage += "<table>";
				
				for (int i=0;i<conditionalDependent.length;i++)
				{
					
					findMe="<a href=\"http://www.play.com/"+conditionalDependent[i]+"\">";
					if ((this.impersonal==false) ||
						(this.impersonal==true && i==2))
					{
						if (this.impersonal==true)
							returnPage += "<tr><td class=\"impersonal\">" + findMe + conditionalDependent[i]+"</a></td></tr>";
						else
						{
							joinme=pronouns[i];
							returnPage += "<tr><td class=\"verb_left\">" + findMe + conditionalDependent[i] +"</a></td>" +
									"<td class=\"pronoun_right\">"+joinme+"</td></tr>";
						}
					}
				}
				
				returnPage += "</table>";
			
			}
					
			// Present Subjunctive
			returnPage += "<h3>Present Subjunctive</h3>";
			returnPage += "<h4 class=\"gloss\">may " + getEnglishInfinitive() + "</h4>";

			// The present subjunctive always comes from the generator, with any hand-spelled
			// entries merged in.
			String[] subjunctivePresentTense = getPresentSubjunctiveMood();
			returnPage += "<table>";
			
			for (int i=0;i<subjunctivePresentTense.length;i++)
			{
				if ((this.impersonal==false) ||
					(this.impersonal==true && i==2))
				{
					
					findMe="<a href=\"http://www.play.com/"+subjunctivePresentTense[i]+"\">";
					
					if (this.impersonal==true)
					{
						returnPage += "<tr><td class=\"impersonal\">" + findMe + subjunctivePresentTense[i]+"</a></td></tr>";
					}
					else
					{
						joinme=pronouns[i];	
						returnPage += "<tr><td class=\"verb_left\">" + findMe + subjunctivePresentTense[i] + 
								"</a><td class=\"pronoun_right\">"+joinme+"</td></td></tr>";
					}
				}
			}
				
			returnPage += "</table>";
			
			// Past Subjunctive
			returnPage += "<h3>Past Subjunctive</h3>";
			
			returnPage += "<h4 class=\"gloss\">might " + getEnglishInfinitive() + "</h4>";
           String[] subjunctivePastTense = getPastSubjunctiveMood();
           returnPage += "<table>";
           for (int i=0;i<subjunctivePastTense.length;i++)
           {
        	   if ((this.impersonal==false) ||
        	  		(this.impersonal==true && i==2))
        	  	{       	
        	   		findMe="<a href=\"http://www.play.com/"+subjunctivePastTense[i]+"\">";
        	   
 	      	   		if (this.impersonal==true)
 	      	   		{
 	      	   			returnPage += "<tr><td class=\"impersonal\">" + findMe + subjunctivePastTense[i]+"</a></td></tr>";
 	      	   		}
 	      	   		else
 	      	   		{
 	      	   			joinme=pronouns[i];
 	      	   			returnPage += "<tr><td class=\"verb_left\">" + findMe + subjunctivePastTense[i] + 
 	      	   					"</a><td class=\"pronoun_right\">"+joinme+"</td></td></tr>";
 	      	   		}
        	   }
            } 
			
           returnPage += "</table>";
				
			returnPage += "</body>";
			returnPage += "</html>";
		}
		catch (Exception e)
		{
			// The stack trace keeps the cause in the log, since the caller receives only the fixed
			// error page.
			e.printStackTrace();
			returnPage = "<html><head></head><body><p>Error parsing verb table. Please go back and try again.</p></body></html>";
		}

		return returnPage;
	}
    
	/**
	 * Builds drill prompts. For each tense it makes a list of Irish forms with pronouns and a
	 * parallel list of English glosses. It then appends the lists of enabled tenses in the order
	 * present, past, imperfect, future, conditional, present subjunctive and past subjunctive.
	 * givenEnglish selects which list is returned, so index i of one call matches index i of the
	 * other while flags and verb data stay unchanged. With the default flags a verb yields 24
	 * entries.
	 */
	public ArrayList<String> createAllPossibleSentences(Boolean givenEnglish)
	{
		ArrayList<String> returnMe;
		ArrayList<String> returnMeGloss;
		ArrayList<String> returnPresent;
		ArrayList<String> returnPresentGloss;
		ArrayList<String> returnPast;
		ArrayList<String> returnPastGloss;
		ArrayList<String> returnPastImperfect;
		ArrayList<String> returnPastImperfectGloss;
		ArrayList<String> returnFuture;
		ArrayList<String> returnFutureGloss;
		ArrayList<String> returnCond;
		ArrayList<String> returnCondGloss;
		ArrayList<String> returnPresSubj;
		ArrayList<String> returnPresSubjGloss;
		ArrayList<String> returnPastSubj;
		ArrayList<String> returnPastSubjGloss;
		
		returnPresent = new ArrayList<String>();
		returnPresentGloss = new ArrayList<String>();		
		returnPast = new ArrayList<String>();
		returnPastGloss = new ArrayList<String>();
		returnPastImperfect = new ArrayList<String>();
		returnPastImperfectGloss = new ArrayList<String>();
		returnFuture = new ArrayList<String>();
		returnFutureGloss = new ArrayList<String>();
		returnCond = new ArrayList<String>();
		returnCondGloss = new ArrayList<String>();
		returnPresSubj = new ArrayList<String>();
		returnPresSubjGloss = new ArrayList<String>();
		returnPastSubj = new ArrayList<String>();
		returnPastSubjGloss = new ArrayList<String>();
		
		// PRESENT
		String[] presentTenseArr = getPresentTense();
		
		// The English helper must return at least six entries, one per person index, or the get
		// below throws.
		ArrayList<String> presentEnglishSentences = English.createEnglishPresentTense(
				this.englishInfinitive,
				this.pronounsEnglish);
		
		for (int i=0;i<presentTenseArr.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			// Persons 0 and 3 get no pronoun; the rest are suffixed. "bris" gives "brisim",
			// "briseann tú", …, "brisimid".
			if (i==0 || i==3) strPronoun = ""; // no pronoun for mé or muid
			returnPresent.add(presentTenseArr[i] + strPronoun);
			returnPresentGloss.add(presentEnglishSentences.get(i));
		}
		
		// PAST
		String[] pastIrishSentences = getPastTense();
		// The independent past replaces the generated one only when both split arrays are set.
		if (pastIndependent!=null && pastDependent!=null)
		{
			pastIrishSentences = pastIndependent;
		}
		
		ArrayList<String> pastEnglishSentences = English.createEnglishPastTense(
				this.getEnglishSimplePast(),
				this.pronounsEnglish);
		
		for (int i=0;i<pastIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			// Only the first plural is synthetic in the generated past, so "bhris mé" keeps its
			// pronoun but "bhriseamar" stands alone.
			if (i==3) strPronoun = ""; // no pronoun for muid
			returnPast.add(pastIrishSentences[i] + strPronoun);
			returnPastGloss.add(pastEnglishSentences.get(i));
		}
		
		// PAST IMPERFECT
		String[] pastImperfectIrishSentences = getImperfectTense();
		
		ArrayList<String> pastImperfectEnglishSentences = English.createEnglishPastProgressive(
				this.englishInfinitive,
				this.pronounsEnglish);
		
		for (int i=0;i<pastImperfectIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			// Only indexes 2 and 4 get a pronoun; those are the two persons sharing the "eadh"
			// ending, so "bhriseadh sé/sí" is suffixed but "bhrisinn" is not.
			if (i!=2 && i!=4) strPronoun = ""; // no pronoun unless = 'se' or 'sibh'
			returnPastImperfect.add(pastImperfectIrishSentences[i] + strPronoun);
			// The imperfect gloss adds "/ used to" and the cleaned infinitive to the helper's
			// progressive form.
			returnPastImperfectGloss.add(pastImperfectEnglishSentences.get(i) + " / used to " + getEnglishInfinitive());
			}
		
		// FUTURE
		String[] futureIrishSentences = getFutureTense();
		if (futureIndependent!=null && futureDependent!=null)
		{
			futureIrishSentences = futureIndependent;
		}

		for (int i=0;i<futureIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			if (i==3) strPronoun = ""; // no pronoun for muid
			returnFuture.add(futureIrishSentences[i] + strPronoun);
			// The future, conditional and both subjunctive glosses are built here from the English
			// pronoun, a modal and the cleaned infinitive, not by the English helpers.
			returnFutureGloss.add(
					pronounsEnglish[i] + " will " + getEnglishInfinitive());
		}
		
		// CONDITIONAL
		String[] conditionalIrishSentences = getConditionalMood();
		if (conditionalIndependent!=null && conditionalDependent!=null)
		{
			conditionalIrishSentences = conditionalIndependent;
		}

		for (int i=0;i<conditionalIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			if (i!=2 && i!=4) strPronoun = ""; // no pronoun unless = 'se' or 'sibh'
			returnCond.add(conditionalIrishSentences[i] + strPronoun);
			returnCondGloss.add(
					pronounsEnglish[i] + " would " + getEnglishInfinitive());
		}

		String[] subjunctiveMoodTenseIrishSentences;
		
		subjunctiveMoodTenseIrishSentences = this.getPresentSubjunctiveMood();
		
		for (int i=0;i<subjunctiveMoodTenseIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			if (i==3) strPronoun=""; // no pronoun for muid
			returnPresSubj.add(subjunctiveMoodTenseIrishSentences[i] + strPronoun);
			returnPresSubjGloss.add(
					pronounsEnglish[i] + " may " + getEnglishInfinitive());
		}
		
		subjunctiveMoodTenseIrishSentences = this.getPastSubjunctiveMood();
		
		for (int i=0;i<subjunctiveMoodTenseIrishSentences.length;i++)
		{
			String strPronoun = " " + pronouns[i];
			if (i==3) strPronoun=""; // no pronoun for muid
			returnPastSubj.add(subjunctiveMoodTenseIrishSentences[i] + strPronoun);
			returnPastSubjGloss.add(
					pronounsEnglish[i] + " might " + getEnglishInfinitive());
		}
		
		returnMe = new ArrayList<String>();
		returnMeGloss = new ArrayList<String>();
		
		// The order of these blocks fixes the order of the entries; imperfect comes before future
		// here.
		if (gameTenseIncludePresent)
		{
			returnMe.addAll(returnPresent);
			returnMeGloss.addAll(returnPresentGloss);
		}
		if (gameTenseIncludePast)
		{
			returnMe.addAll(returnPast);
			returnMeGloss.addAll(returnPastGloss);
		}
		if (gameTenseIncludeImperfect)
		{
			returnMe.addAll(returnPastImperfect);
			returnMeGloss.addAll(returnPastImperfectGloss);
		}
		if (gameTenseIncludeFuture)
		{
			returnMe.addAll(returnFuture);
			returnMeGloss.addAll(returnFutureGloss);
		}
		if (gameTenseIncludeConditional)
		{
			returnMe.addAll(returnCond);
			returnMeGloss.addAll(returnCondGloss);
		}
		if (this.gameTenseIncludeSubjunctivePresent)
		{
			returnMe.addAll(returnPresSubj);
			returnMeGloss.addAll(returnPresSubjGloss);
		}
		
		if (this.gameTenseIncludeSubjunctivePast)
		{
			returnMe.addAll(returnPastSubj);
			returnMeGloss.addAll(returnPastSubjGloss);
		}
		
		// Both lists are built in full on every call; the flag only picks which one is returned.
		if (givenEnglish)
			return returnMeGloss;
		else
			return returnMe;
	}
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Removes every "|" from the stored English infinitive for display. The raw value, bars
	 * included, is what goes to the English helpers. A null value throws.
	 */
	public String getEnglishInfinitive() {
		return englishInfinitive.replace("|","");
	}

	public void setEnglishInfinitive(String englishInfinitive) {
		this.englishInfinitive = englishInfinitive;
	}

	public String getInfinitive() {
		return infinitive;
	}

	public int getVerbClassNumber() {
		return verbClassNumber;
	}

	public void setVerbClassNumber(int verbClassNumber) {
		this.verbClassNumber = verbClassNumber;
	}

	public void setInfinitive(String infinitive) {
		// Stores the infinitive and classifies it. More than one syllable from syllabiseWord means
		// GROUP_2. A single syllable is broad or slender by its last vowel among a, o, u, á, ó, ú,
		// i and e, and an -igh ending overrides both. "bris" is slender and "dún" is broad.
		// "scríobh" is broad because í is outside that set and o is last. "suigh" is GROUP_1_IGH,
		// and "ceannaigh" and "imir" are GROUP_2.
		this.infinitive = infinitive;

		// set group
        String allVowels;
        allVowels = "aouáóúie";
        String highestLetter = "";
        int highestPos = -1;
        
        ArrayList<String> syllables = syllabiseWord(infinitive);
		Log.d("Irish Verb", "syllables: " + syllables);
        
        if (syllables.size()==1) // one syllable: first conjugation
        {
        	int i;
        
        int position;
        String[] split = allVowels.split("");
        for (i=0;i<split.length;i++)
        {
            position = infinitive.lastIndexOf(split[i]); // see last pos. of this vowel in word
            
            if (position > highestPos && position < infinitive.length())
            {
                highestLetter = split[i];
                highestPos = position;
            }
        }
        
        if ("aouáóú".contains(highestLetter))
        	this.group = Verb.VerbGroup.GROUP_1_VOWEL_BROAD;
        if ("ie".contains(highestLetter))
        	this.group = Verb.VerbGroup.GROUP_1_VOWEL_SLENDER;
        
        if (this.infinitive.length()>=3 && this.infinitive.substring(infinitive.length()-3).equalsIgnoreCase("igh"))
        	this.group = Verb.VerbGroup.GROUP_1_IGH;
        }
        else // more than one syllable: second conjugation
    		this.group = Verb.VerbGroup.GROUP_2;
        
		Log.d("Verb Irish", "infinitive: "+infinitive+", group: "+group);
	}

	/**
	 * Returns only the stored hand-spelled array, possibly null; getPresentTense returns the
	 * generated forms.
	 */
	public String[] getPresent() {
		return present;
	}

	public void setPresent(String[] present) {
		this.present = present;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	public int getConfidenceLevel()
	{
		return confidenceLevel;
	}

	public void setConfidenceLevel(int confidenceLevel)
	{
		this.confidenceLevel = confidenceLevel;
	}
	
	public int getFails()
	{
		return fails;
	}

	public void setFails(int fails)
	{
		this.fails = fails;
	}

	public Boolean getIsLearnt()
	{
		return isLearnt;
	}

	public void setIsLearnt(Boolean isLearnt)
	{
		this.isLearnt = isLearnt;
	}
	
	public String getEnglishPastParticiple() {
		// On first read, falls back to the simple past and caches it in the field.
		if (this.englishPastParticiple == null)
			this.englishPastParticiple = getEnglishSimplePast();
		return englishPastParticiple;
	}

	public void setEnglishPastParticiple(String englishPastParticiple) {
		this.englishPastParticiple = englishPastParticiple;
	}

	/**
	 * if englishSimplePast is not set, guesses it using English.createRegularSimplePast()
	 */
	public String getEnglishSimplePast() {
		// Computed once from the English infinitive and cached, so a later change to
		// englishInfinitive leaves an already computed value in place.
		if (this.englishSimplePast==null)
		{
			this.englishSimplePast = English.createRegularSimplePast(this.englishInfinitive);
		}
		return englishSimplePast;
	}

	public void setEnglishSimplePast(String englishSimplePast) {
		this.englishSimplePast = englishSimplePast;
	}

	public Boolean getImpersonal() {
		return impersonal;
	}

	public void setImpersonal(Boolean impersonal) {
		// Only a true value changes pronounsEnglish; setting false afterwards leaves "it" at index
		// 2. A null argument throws when unboxed in the comparison. setTenseFlags reads
		// impersonal, so call this first for the four-tense rule to apply.
		this.impersonal = impersonal;
		if (impersonal==true) pronounsEnglish[2]="it";
	}
	
	public String[] getPast() {
		return past;
	}

	public void setPast(String[] past) {
		this.past = past;
	}

	public String[] getFuture() {
		return future;
	}

	public void setFuture(String[] future) {
		this.future = future;
	}

	public String[] getConditional() {
		return conditional;
	}

	public void setConditional(String[] conditional) {
		this.conditional = conditional;
	}

	public String[] getImperative() {
		return imperative;
	}

	public void setImperative(String[] imperative) {
		this.imperative = imperative;
	}

	public String[] getPastDependent() {
		return pastDependent;
	}

	public void setPastDependent(String[] pastDependent) {
		this.pastDependent = pastDependent;
	}

	public String[] getPastIndependent() {
		return pastIndependent;
	}

	public void setPastIndependent(String[] pastIndependent) {
		this.pastIndependent = pastIndependent;
	}

	public String[] getImperfect() {
		return imperfect;
	}

	public void setImperfect(String[] imperfect) {
		this.imperfect = imperfect;
	}

	public String[] getSubjunctivePresent() {
		return subjunctivePresent;
	}

	public void setSubjunctivePresent(String[] subjunctivePresent) {
		this.subjunctivePresent = subjunctivePresent;
	}

	public String[] getSubjunctivePast() {
		return subjunctivePast;
	}

	public void setSubjunctivePast(String[] subjunctivePast) {
		this.subjunctivePast = subjunctivePast;
	}

	public String[] getFutureIndependent() {
		return futureIndependent;
	}

	public void setFutureIndependent(String[] futureIndependent) {
		this.futureIndependent = futureIndependent;
	}

	public String[] getFutureDependent() {
		return futureDependent;
	}

	public void setFutureDependent(String[] futureDependent) {
		this.futureDependent = futureDependent;
	}

	public String[] getConditionalIndependent() {
		return conditionalIndependent;
	}

	public void setConditionalIndependent(String[] conditionalIndependent) {
		this.conditionalIndependent = conditionalIndependent;
	}

	public String[] getConditionalDependent() {
		return conditionalDependent;
	}

	public void setConditionalDependent(String[] conditionalDependent) {
		this.conditionalDependent = conditionalDependent;
	}

	public void test ()
	{
		
	}
	
	/**
	 * returns the given text unchanged
	 */
	public String transliterate(String given)
	{
		return given;
	}
}
