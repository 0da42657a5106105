/*
 * Static helpers for a climbing game with two lanes (course 0 or 1). They test whether a monkey
 * touches coins, shields, lives, twigs, stones and holes, draw a score as digit bitmaps, and place
 * twigs and a hole at negative Y with random lane choices. Most hit tests work the same way: a few
 * probe points are offset from the item's getX/getY, and the result is true as soon as one of them
 * falls strictly inside the monkey's inset box. impactHole is different: it compares only Y spans
 * and a lane index. callScore splits the score into digits and passes each one to drawScoreImg,
 * while the stepN methods only set Y and course and keep no state between calls.
 */
package com.p2c.jumpKorFree.util;

import com.p2c.jumpKorFree.entity.Coin;
import com.p2c.jumpKorFree.entity.Hole;
import com.p2c.jumpKorFree.entity.Life;
import com.p2c.jumpKorFree.entity.Monkey;
import com.p2c.jumpKorFree.entity.Shield;
import com.p2c.jumpKorFree.entity.Stone;
import com.p2c.jumpKorFree.entity.Twig;

public class GameUtil {

	public static boolean eatCoin(Monkey monkey, Coin coin){
		
		// The four probe points are the corners of the box from x+15 to x+50 and from y+15 to
		// y+45, measured from the coin's position.
		int coinX1 = coin.getX() + 15;
		int coinY1 = coin.getY() + 15;
		int coinX2 = coin.getX() + 50;
		int coinY2 = coin.getY() + 15;
		int coinX3 = coin.getX() + 15;
		int coinY3 = coin.getY() + 45;
		int coinX4 = coin.getX() + 50;
		int coinY4 = coin.getY() + 45;
		
		
		
		// This monkey hit box is used unchanged by the first five tests: a 45 px square from
		// (x+15, y+15) to (x+60, y+60). The comparisons are strict, so a probe lying exactly on an
		// edge misses. Example: a monkey at (100,100) spans 115..160 both ways; a coin at (90,90)
		// puts its corners at (105,105), (140,105), (105,135) and (140,135), and only the last
		// lies inside, so eatCoin returns true.
		int monkeyX1 = monkey.getX() + 15;
		int monkeyY1 = monkey.getY() + 15;
		int monkeyX2 = monkey.getX() + 60;
		int monkeyY2 = monkey.getY() + 60;
		
	
		
		
		// Branch order only decides which probe is tested first. Any single hit returns true, and
		// false needs all four probes to miss.
		if(monkeyX1 < coinX1 && coinX1 < monkeyX2 &&
				monkeyY1 < coinY1 && coinY1 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < coinX2 && coinX2 < monkeyX2 &&
				monkeyY1 < coinY2 && coinY2 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < coinX3 && coinX3 < monkeyX2 &&
				monkeyY1 < coinY3 && coinY3 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < coinX4 && coinX4 < monkeyX2 &&
				monkeyY1 < coinY4 && coinY4 < monkeyY2){
			
			
			return true;
		}else{
			
			return false;
		}
	}
	
	public static boolean eatShield(Monkey monkey, Shield shield){
		// Same corner test as eatCoin, applied to the box from x+25 to x+60 and from y+30 to y+65.
		int shieldX1 = shield.getX() + 25;
		int shieldY1 = shield.getY() + 30;
		int shieldX2 = shield.getX() + 60;
		int shieldY2 = shield.getY() + 30;
		int shieldX3 = shield.getX() + 25;
		int shieldY3 = shield.getY() + 65;
		int shieldX4 = shield.getX() + 60;
		int shieldY4 = shield.getY() + 65;
		
		
		int monkeyX1 = monkey.getX() + 15;
		int monkeyY1 = monkey.getY() + 15;
		int monkeyX2 = monkey.getX() + 60;
		int monkeyY2 = monkey.getY() + 60;
		
		if(monkeyX1 < shieldX1 && shieldX1 < monkeyX2 &&
				monkeyY1 < shieldY1 && shieldY1 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < shieldX2 && shieldX2 < monkeyX2 &&
				monkeyY1 < shieldY2 && shieldY2 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < shieldX3 && shieldX3 < monkeyX2 &&
				monkeyY1 < shieldY3 && shieldY3 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < shieldX4 && shieldX4 < monkeyX2 &&
				monkeyY1 < shieldY4 && shieldY4 < monkeyY2){
			
			
			return true;
		}else{
			
			return false;
		}
	}

	public static boolean eatLife(Monkey monkey, Life life){
		// Only three probes: two along the top at x+5 and x+45 (both at y+5), and one lower and
		// centred at (x+25, y+40).
		int lifeX1 = life.getX() + 5;
		int lifeY1 = life.getY() + 5;
		int lifeX2 = life.getX() + 45;
		int lifeY2 = life.getY() + 5;
		int lifeX3 = life.getX() + 25;
		int lifeY3 = life.getY() + 40;
		
		
		int monkeyX1 = monkey.getX() + 15;
		int monkeyY1 = monkey.getY() + 15;
		int monkeyX2 = monkey.getX() + 60;
		int monkeyY2 = monkey.getY() + 60;
		
		if(monkeyX1 < lifeX1 && lifeX1 < monkeyX2 &&
				monkeyY1 < lifeY1 && lifeY1 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < lifeX2 && lifeX2 < monkeyX2 &&
				monkeyY1 < lifeY2 && lifeY2 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < lifeX3 && lifeX3 < monkeyX2 &&
				monkeyY1 < lifeY3 && lifeY3 < monkeyY2){
			
			
			return true;
		}else{
			
			return false;
		}
	}
	
	public static boolean impactTwig(Monkey monkey, Twig twg){
		int twgX1 = 0;
		int twgY1 = 0;
		int twgX2 = 0;
		int twgY2 = 0;
		int twgX3 = 0;
		int twgY3 = 0;
		// Course 0 uses points whose Y falls as X grows (31, 21, 17 across x+20..x+70). Any other
		// course, including values of 2 or more, uses a set whose Y falls as X shrinks (18, 13, 5
		// from x+80 down to x+40).
		if(twg.getCourse() == 0){
			twgX1 = twg.getX() + 20;
			twgY1 = twg.getY() + 31;
			twgX2 = twg.getX() + 45;
			twgY2 = twg.getY() + 21;
			twgX3 = twg.getX() + 70;
			twgY3 = twg.getY() + 17;
		}else{
			twgX1 = twg.getX() + 80;
			twgY1 = twg.getY() + 18;
			twgX2 = twg.getX() + 65;
			twgY2 = twg.getY() + 13;
			twgX3 = twg.getX() + 40;
			twgY3 = twg.getY() + 5;
		}
		
		
		
		int monkeyX1 = monkey.getX() + 15;
		int monkeyY1 = monkey.getY() + 15;
		int monkeyX2 = monkey.getX() + 60;
		int monkeyY2 = monkey.getY() + 60;
		
		if(monkeyX1 < twgX1 && twgX1 < monkeyX2 &&
				monkeyY1 < twgY1 && twgY1 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < twgX2 && twgX2 < monkeyX2 &&
				monkeyY1 < twgY2 && twgY2 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < twgX3 && twgX3 < monkeyX2 &&
				monkeyY1 < twgY3 && twgY3 < monkeyY2){
			
			
			return true;
		}else{
			
			return false;
		}
		
	}

	public static boolean impactStone(Monkey monkey, Stone stone){
		// Four probes near the stone's corners that do not form a rectangle: offsets (7,6),
		// (50,10), (13,28) and (40,33) from its position.
		int stoneX1 = stone.getX() + 7;
		int stoneY1 = stone.getY() + 6;
		int stoneX2 = stone.getX() + 50;
		int stoneY2 = stone.getY() + 10;
		int stoneX3 = stone.getX() + 13;
		int stoneY3 = stone.getY() + 28;
		int stoneX4 = stone.getX() + 40;
		int stoneY4 = stone.getY() + 33;
		
		int monkeyX1 = monkey.getX() + 15;
		int monkeyY1 = monkey.getY() + 15;
		int monkeyX2 = monkey.getX() + 60;
		int monkeyY2 = monkey.getY() + 60;
		
		if(monkeyX1 < stoneX1 && stoneX1 < monkeyX2 &&
				monkeyY1 < stoneY1 && stoneY1 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < stoneX2 && stoneX2 < monkeyX2 &&
				monkeyY1 < stoneY2 && stoneY2 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < stoneX3 && stoneX3 < monkeyX2 &&
				monkeyY1 < stoneY3 && stoneY3 < monkeyY2){
			
			
			return true;
		}else if(monkeyX1 < stoneX4 && stoneX4 < monkeyX2 &&
				monkeyY1 < stoneY4 && stoneY4 < monkeyY2){
			
			
			return true;
		}else{
			
			return false;
		}
	}
	
	/**
	 * Tests only vertical overlap in the monkey's lane, using the full heights from Constants
	 * rather than the inset box the other tests use.
	 */
	public static boolean impactHole(Monkey monkey, Hole hole, int tmpCnt){

		int monkeyY1 = monkey.getY();
		int monkeyY2 = monkeyY1 + Constants.S_MONKEY_HEIGHT;
		int monkeyPos = -1;
		
		int holeY1 = 0;
		int holeY2 = 0;
		int holeCourse = 0;
		
		// The hole's fields are read only when tmpCnt is 1. Otherwise holeY1, holeY2 and
		// holeCourse all stay 0, so the test compares y=0 against the monkey's span in course 0.
		if(tmpCnt == 1){
			
			holeY1 = hole.getY();
			holeY2 = holeY1 + Constants.S_HOLE_HEIGHT;
			holeCourse = hole.getCourse();
			
		}
		
		monkeyPos = monkey.getPos();
		
		// getPos counts from one while course counts from zero: pos 1 matches course 0 and pos 2
		// matches course 1.
		if((monkeyPos - 1) == holeCourse){
			// While isMoveYn is true, the method returns false whatever the positions are.
			if(!monkey.isMoveYn()){
				
				// Returns true when the hole's bottom or top edge lies strictly between monkeyY1
				// and monkeyY2. A hole that extends past both ends of the monkey has neither edge
				// inside and returns false, and so does an edge that only touches an end exactly.
				if(holeY2 < monkeyY2 && holeY2 > monkeyY1){
					return true;
				}else if(holeY1 < monkeyY2 && holeY1 > monkeyY1){
					return true;
				}
				
				
			}
		}
		
		
		return false;
	}
	
	/**
	 * Draws the score right-aligned: the ones digit at x and each higher digit 33 px further left.
	 * Example: 457 becomes "457", so 4 is drawn at x-66, 5 at x-33 and 7 at x.
	 */
	public static void callScore(int score, int x,int y,Graphics g){
		
		if(score > -1 && score < 10){
			
			drawScoreImg(score, x , y, g);
			
		}else if(score > 9 && score < 100){
			
			String str = score+"";
			int ten = Integer.parseInt(str.substring(0,1));
			int one = Integer.parseInt(str.substring(1,2));
		
			drawScoreImg(ten, x -33 , y, g);
			drawScoreImg(one,x  , y, g);
			
		}else if(score > 99 && score < 1000){
			
			String str = score+"";
			int hund = Integer.parseInt(str.substring(0,1));
			int ten = Integer.parseInt(str.substring(1,2));
			int one = Integer.parseInt(str.substring(2,3));
			
			drawScoreImg(hund, x -66, y, g);
			drawScoreImg(ten, x -33, y, g);
			drawScoreImg(one, x, y, g);
			
		}else if(score > 999 && score < 10000){
			
			String str = score+"";
			int thousand = Integer.parseInt(str.substring(0,1));
			int hund = Integer.parseInt(str.substring(1,2));
			int ten = Integer.parseInt(str.substring(2,3));
			int one = Integer.parseInt(str.substring(3,4));
			
			drawScoreImg(thousand, x -99 , y, g);
			drawScoreImg(hund, x -66 , y, g);
			drawScoreImg(ten, x -33 , y, g);
			drawScoreImg(one, x  , y, g);
			
		}else{
			
			// This branch takes 10000..99999 and every other value not matched above. A score of
			// 100000 or more draws only its first five digits. A negative score's first character
			// is "-", and Integer.parseInt throws NumberFormatException on it.
			String str = score+"";
			int tensThousand = Integer.parseInt(str.substring(0,1));
			int thousand = Integer.parseInt(str.substring(1,2));
			int hund = Integer.parseInt(str.substring(2,3));
			int ten = Integer.parseInt(str.substring(3,4));
			int one = Integer.parseInt(str.substring(4,5));
			
			drawScoreImg(tensThousand, x -132 , y, g);
			drawScoreImg(thousand, x -99, y, g);
			drawScoreImg(hund, x -66, y, g);
			drawScoreImg(ten, x -33, y, g);
			drawScoreImg(one, x, y, g);
			
		}
		
	}
	
	/**
	 * num indexes Constants.arrNumber, so it must be a valid index into that array. callScore only
	 * passes single digits 0..9.
	 */
	public static void drawScoreImg(int num, int x, int y, Graphics g){
		
		g.drawBitmap(Constants.arrNumber[num], x, y);
	}
	
	
	/**
	 * Places two twigs 250 px apart at y -50 and -300 and gives them one of the four possible
	 * course pairs.
	 */
	public static void step2Pattern(Twig t1, Twig t2){
		
		t1.setY(-50);
		t2.setY(-300);
		
		// Values 0..2 each pick their own pair. Any other value, including 3, puts both twigs in
		// course 1.
		int s2Ptn = Util.rand(4);
		
		if(s2Ptn == 0){
			
			t1.setCourse(0);
			t2.setCourse(1);
			
		}else if(s2Ptn == 1){
			
			t1.setCourse(1);
			t2.setCourse(0);
			
		}else if(s2Ptn == 2){
			
			t1.setCourse(0);
			t2.setCourse(0);
			
		}else{
			
			t1.setCourse(1);
			t2.setCourse(1);
			
		}
		
	}
	
	/**
	 * Places three twigs at -50, -300 and -550, each 250 apart. Six of the eight possible course
	 * triples can occur; 1,0,0 and 1,1,0 are never produced. Any value from Util.rand not matched
	 * by the first five branches gives 0,0,1.
	 */
	public static void step3Pattern(Twig t1, Twig t2,Twig t3){
		
		t1.setY(-50);
		t2.setY(-300);
		t3.setY(-550);
		
		int s3Ptn = Util.rand(6);
		
		if(s3Ptn == 0){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(0);
			
		}else if(s3Ptn == 1){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(1);
			
		}else if(s3Ptn == 2){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(0);
			
		}else if(s3Ptn == 3){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(1);
			
		}else if(s3Ptn == 4){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(1);
			
		}else{
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(1);
			
		}
		
	}
	/**
	 * Adds a fourth twig at -800. Fourteen of the sixteen combinations can occur; 0,1,1,1 and
	 * 1,0,1,1 are never chosen. Any value above 12 puts all four twigs in course 1.
	 */
	public static void step4Pattern(Twig t1, Twig t2,Twig t3,Twig t4){
		
		t1.setY(-50);
		t2.setY(-300);
		t3.setY(-550);
		t4.setY(-800);
		
		int s4Ptn = Util.rand(14);
		
		if(s4Ptn == 0){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(0);
			
		}else if(s4Ptn == 1){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(0);
			
		}else if(s4Ptn == 2){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(0);
			
		}else if(s4Ptn == 3){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(0);
			
		}else if(s4Ptn == 4){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(1);
			
		}else if(s4Ptn == 5){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(0);
			
		}else if(s4Ptn == 6){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(0);
			
		}else if(s4Ptn == 7){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(1);
			
		}else if(s4Ptn == 8){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(1);
			t4.setCourse(0);
			
		}else if(s4Ptn == 9){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(1);
			
		}else if(s4Ptn == 10){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(1);
			
		}else if(s4Ptn == 11){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(1);
			
		}else if(s4Ptn == 12){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(1);
			t4.setCourse(0);
			
		}else{
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(1);
			t4.setCourse(1);
			
		}
		
	}
	
	/**
	 * Places four twigs at the same heights as step4Pattern, but draws from twelve combinations
	 * that always contain at least one lane change (never all 0 and never all 1). It then places
	 * the hole from a second random draw whose list of options depends on the first.
	 */
	public static void step5Pattern(Twig t1, Twig t2,Twig t3,Twig t4,Hole h1){
		
		t1.setY(-50);
		t2.setY(-300);
		t3.setY(-550);
		t4.setY(-800);
		
		int s5Ptn = Util.rand(12);
		// Every hole option follows one rule. At -150, -400 or -650, the hole sits at twig 1, 2 or
		// 3's Y minus 100, in that twig's course. At -200, -450 or -700, it sits at twig 2, 3 or
		// 4's Y plus 100, in that twig's course. Each option therefore lies between two
		// consecutive twigs whose courses differ. Example: s5Ptn 0 (1,0,0,0) offers course 1 at
		// -150, beside twig 1, or course 0 at -200, beside twig 2.
		int s5HolePtn = 0;
		
		if(s5Ptn == 0){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(0);
			
			// In every branch, the bound passed to Util.rand equals the number of hole options,
			// and the last option also catches any unmatched value.
			s5HolePtn = Util.rand(2);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-150);
			}else{
				
				h1.setCourse(0);
				h1.setY(-200);
			}
			
		}else if(s5Ptn == 1){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(3);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-150);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(1);
				h1.setY(-400);
			}else{
				
				h1.setCourse(0);
				h1.setY(-450);
			}
			
		}else if(s5Ptn == 2){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(4);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-400);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(1);
				h1.setY(-450);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(1);
				h1.setY(-650);
			}else{
				
				h1.setCourse(0);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 3){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(1);
			
			s5HolePtn = Util.rand(2);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-650);
			}else{
				
				h1.setCourse(1);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 4){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(2);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-400);
			}else{
				
				h1.setCourse(0);
				h1.setY(-450);
			}
			
		}else if(s5Ptn == 5){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(6);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-150);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(0);
				h1.setY(-200);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(0);
				h1.setY(-400);
			}else if(s5HolePtn == 3){
				
				h1.setCourse(1);
				h1.setY(-450);
			}else if(s5HolePtn == 4){
				
				h1.setCourse(1);
				h1.setY(-650);
			}else{
				
				h1.setCourse(0);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 6){
			
			t1.setCourse(1);
			t2.setCourse(0);
			t3.setCourse(0);
			t4.setCourse(1);
			
			s5HolePtn = Util.rand(4);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-150);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(0);
				h1.setY(-200);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(0);
				h1.setY(-650);
			}else{
				
				h1.setCourse(1);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 7){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(1);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(4);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-150);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(1);
				h1.setY(-200);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(1);
				h1.setY(-650);
			}else{
				
				h1.setCourse(0);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 8){
			
			t1.setCourse(0);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(1);
			
			s5HolePtn = Util.rand(6);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-150);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(1);
				h1.setY(-200);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(1);
				h1.setY(-400);
			}else if(s5HolePtn == 3){
				
				h1.setCourse(0);
				h1.setY(-450);
			}else if(s5HolePtn == 4){
				
				h1.setCourse(0);
				h1.setY(-650);
			}else{
				
				h1.setCourse(1);
				h1.setY(-700);
			}
			
		}else if(s5Ptn == 9){
			
			t1.setCourse(0);
			t2.setCourse(0);
			t3.setCourse(1);
			t4.setCourse(1);
			
			s5HolePtn = Util.rand(2);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(0);
				h1.setY(-400);
			}else{
				
				h1.setCourse(1);
				h1.setY(-450);
			}
			
		}else if(s5Ptn == 10){
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(0);
			t4.setCourse(1);
			
			s5HolePtn = Util.rand(4);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-400);
			}else if(s5HolePtn == 1){
				
				h1.setCourse(0);
				h1.setY(-450);
			}else if(s5HolePtn == 2){
				
				h1.setCourse(0);
				h1.setY(-650);
			}else{
				
				h1.setCourse(1);
				h1.setY(-700);
			}
			
		}else{
			
			t1.setCourse(1);
			t2.setCourse(1);
			t3.setCourse(1);
			t4.setCourse(0);
			
			s5HolePtn = Util.rand(2);
			
			if(s5HolePtn == 0){
				
				h1.setCourse(1);
				h1.setY(-650);
			}else{
				
				h1.setCourse(0);
				h1.setY(-700);
			}
			
		}
		
	}
}
