package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * Live wallpaper service that owns the state its engines draw: butterflies in points, firework
 * sparks in particles, and one list of frame bitmaps per butterfly color. Code that touches points
 * locks on points, and code that touches particles locks on particles.
 */
public class MyWallpaper extends WallpaperService{
	final Handler handler = new Handler();
	int heightCopy;
	int widthCopy;
	int clipWidth;
	/* fireworks */
	int frameCount = 0;
	Bitmap sprite; //bitmap used to draw each firework particle
	 Set<SparkParticle> particles = new HashSet<SparkParticle>();//list of particles
	 Context context;
	 
	 int screenHeight;
	 int screenWidth;
	 
	 /*flys code*/
	 AppCstVar app;
	/* for fly bitmaps and draw them */
	Paint bitmapPaint;
	
	Paint particlePaint = new Paint();
	private Paint scratchPaint;
	
	/** particles contains butterfiles*/
	ArrayList<Particle> points = new ArrayList<Particle>();
    private int  frameIndex = 0; 
    
    /** Bitmap lists to hold bitmaps for each color */
    ArrayList<Bitmap> whiteBitmaps=new ArrayList<Bitmap>();
    ArrayList<Bitmap> yellowBitmaps=new ArrayList<Bitmap>();
    ArrayList<Bitmap> redBitmaps=new ArrayList<Bitmap>();
    ArrayList<Bitmap> blueBitmaps=new ArrayList<Bitmap>();
    
    /**this array contains colors code to decide some flys are rad and some are in other color*/
    private String[] colorCodes = {"W","Y","R","B"};
    int offsetX,offsetY;
	
	/**
	 * Moves and draws the flies
	 */
	final void drawPoints(Canvas c)
	{// does nothing when there are no points to be animated
		// Returns before taking the lock when there is nothing to animate.
		if (points.size() == 0) return; 
        synchronized (points)
        {//move all the points as well as draw them
        	// Each point is moved first and then drawn, so what is drawn is the new position.
        	// Bitmaps are shifted 10 px up and left from the point.
        	for (int i = 0; i < points.size(); i++)
        	{
        		
        		Particle point = points.get(i);
        		point.move();
        		if( point.colorCode.equalsIgnoreCase("W")){
        			c.drawBitmap(whiteBitmaps.get(frameIndex), point.x - 10, point.y-10, null);
        		}else if( point.colorCode.equalsIgnoreCase("Y")){
        			c.drawBitmap(yellowBitmaps.get(frameIndex), point.x - 10, point.y-10, null);
        		}else  if( point.colorCode.equalsIgnoreCase("R")){
            			c.drawBitmap(redBitmaps.get(frameIndex), point.x - 10, point.y-10, null);
            	}
        		// The codes are distinct, so a point still matches only one of these branches.
        		if(point.colorCode.equalsIgnoreCase("B")){
        			c.drawBitmap(blueBitmaps.get(frameIndex), point.x - 10, point.y-10, null);
        		}
        	}
           
            // respawn flies that left the screen at a random position
            for(Particle particle:points){
             	Random newRNG = new Random(); 
                if (particle.x < 0 || particle.x > screenWidth)
                {
             	 // nextInt(screenWidth-1) yields 0 to screenWidth-2. It needs a width and height
             	 // of at least 2 or it throws IllegalArgumentException.
             	 particle.respawn(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1));
                 
                }
                
                // A point off both axes is respawned twice, and the second position wins.
                if (particle.y < 0 || particle.y > screenHeight)
                {
                	particle.respawn(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1));
                   
                }
            }
            
            // frameIndex cycles 0 to 7, so every color list used for drawing must hold at least 8
            // bitmaps.
            frameIndex ++;
            // looping the bitmap arrays(if more than 7 go back to 0)    
            if (frameIndex > 7)
            {
            frameIndex = 0;
            }
        }
	}
	
	
	/**
	 * loads background for wallpaper
	 */
	 final Bitmap loadBackground() {
	 
	        ContextWrapper cw = new ContextWrapper(getApplicationContext());
	        File directory = cw.getDir("profile", Context.MODE_PRIVATE);
	        if (!directory.exists()) {
	        	directory.mkdir();
	    	}
	        File mypath = new File(directory, "backimage.JPEG");
	        Bitmap bitmap;
	        
	        if (mypath.exists()) {
	        	bitmap = BitmapUtils.decodeSampledBitmapFromFile(mypath, screenWidth, screenHeight);
	        
	        } else {
	        	bitmap = BitmapUtils.decodeSampledBitmapFromResource(this, R.drawable.i0, screenWidth, screenHeight);
	        }
	       
	        return bitmap;
	 
	    }
	 
	
	 /**
	  * for firework color calculations
	  * @param h
	  * @return
	  */
	 int hueToColor(float h) {
			float[] hsv = new float[3];
			hsv[0] = h * 360;
			hsv[1] = 1;
			hsv[2] = 1;
			return Color.HSVToColor(hsv);
		}
	 
	 
	 /**
	  * Resets and initializes the fireworks and the flies
	  */
	 void init() {
			 
		 	points.clear();
		 	frameIndex=0;
			scratchPaint = new Paint();
			app=(AppCstVar)context.getApplicationContext();
			 bitmapPaint = new Paint();
		        bitmapPaint.setAntiAlias(true);
		        bitmapPaint.setFilterBitmap(true);
		        bitmapPaint.setDither(true);
		        
			 // Screen size must be read before spawning, because spawnRandomParticle and the fly
			 // positions use it.
			 DisplayMetrics metrics = getResources().getDisplayMetrics();
	         screenHeight = metrics.heightPixels;
	         screenWidth=  metrics.widthPixels;
	         clipWidth = screenWidth;
	         heightCopy = screenHeight;
	         widthCopy = screenWidth;
			 
	     	for (int i = 0; i < 20; i++) {
				spawnRandomParticle();
			}

	     	SharedPreferences shrdprefs = context.getSharedPreferences(StartActivity.prefsName,Context.MODE_PRIVATE);
	     	String flycolor = shrdprefs.getString("Fly_Color", "W");
	     	if(flycolor.equalsIgnoreCase("W")){
	     		loadWhiteBitmaps();
		     	  Random newRNG = new Random();
		     	  //start with some numbers flys
		    	for(int i=0; i < 20; i++){
		    		  points.add(new Particle(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1),"W"));
	    		}
	    	  
	     	}else if(flycolor.equalsIgnoreCase("Y")){
	     		loadYellowBitmaps();
		     	  Random newRNG = new Random();
		    	for(int i=0; i < 20; i++){
		    		points.add(new Particle(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1),"Y"));
	    		}
		    	
	 	  	  
	     	}else if(flycolor.equalsIgnoreCase("R")){
	     		loadRedBitmaps();
		     	  Random newRNG = new Random();
		    	for(int i=0; i < 20; i++){
		    		points.add(new Particle(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1),"R"));
	    		}
		    	
		    	
	     	}else if(flycolor.equalsIgnoreCase("B")){
	     		loadBlueBitmaps();
		     	  Random newRNG = new Random();
		    	for(int i=0; i < 20; i++){
		    		points.add(new Particle(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1),"B"));
	    		}
		    	
		    	
	     	}else if(flycolor.equalsIgnoreCase("M")){
	     		loadWhiteBitmaps();
	    		loadYellowBitmaps();
	    		loadRedBitmaps();
	    		loadBlueBitmaps();
		     	  Random newRNG = new Random();
		    	for(int i=0; i < 20; i++){
		    		Random randomColorGenerator = new Random();
		    		// nextInt(4) stays within the four entries of colorCodes.
		    		points.add(new Particle(newRNG.nextInt(screenWidth-1), newRNG.nextInt(screenHeight-1),colorCodes[randomColorGenerator.nextInt(4)]));
	    		}
	    	}
	     	
	     	app.setNeedsReload(false);
	  	  
	            }
	 
	 /**
	  * Spawn paricle in firework
	  * @param x
	  * @param y
	  */
	 void spawnParticle(int x, int y) {
			float speed = (float) (40f+Math.random() * 20);

			float hue = (float)y/(float)screenHeight+0.05f-(float)(0.1f * Math.random());
			if(hue < 0) hue+=1.0f;
		
			if(hue > 1) hue-=1.0f;
			
			
			int color = hueToColor(hue);
			
			int radius = (int) (Math.random() * 20) + 40;
			SparkParticle p = new SparkParticle(x, y, speed, color,radius);
			// Locked because drawParticles iterates the same set.
			synchronized (particles) {
				particles.add(p);
			}

		}
	
	 /**
	  * draw firework particles 
	  * @param canvas
	  */
	public void drawParticles(Canvas canvas) {
		updateParticles(); 
		synchronized (particles) {
			
		for (SparkParticle p:particles){
				if (p.alpha==0) continue;
				if (p.x - p.radius > -offsetX + clipWidth) continue;
				if (p.x + p.radius < -offsetX) continue;
				particlePaint.setAntiAlias(true);
				particlePaint.setColor(Color.argb(p.alpha, Color.red(p.color),Color.green(p.color), Color.blue(p.color)));
				particlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawBitmap(sprite, (float)p.x + offsetX, (float)p.y+offsetY, particlePaint);
				particlePaint.setColor(Color.argb(p.alpha, Color.red(p.color) * 3/4 + 63, Color.green(p.color) * 3/4 + 63, Color.blue(p.color) * 3/4 + 63));
				particlePaint.setStyle(Paint.Style.STROKE);
				particlePaint.setStrokeWidth(3);
				canvas.drawBitmap(sprite, (float)p.x + offsetX, (float)p.y+offsetY, particlePaint);
			}
		}
		
		
	}
	
	 /**
	  * update particle for animation
	  */
	 protected void updateParticles () {
			
		 synchronized (particles) {
				// Removing through the iterator avoids a ConcurrentModificationException. A new
				// spark is added every second frame. Java locks are reentrant, so spawnParticle's
				// nested synchronized does not block.
				for (Iterator<SparkParticle> i = particles.iterator(); i.hasNext();) {
					
					SparkParticle sparkParticle = i.next();
					sparkParticle.update();
					if(sparkParticle.isDead()) i.remove();
				}

				frameCount ++;
				if (frameCount % 2 == 0) spawnRandomParticle();
			}

		}
	 
	 
	 /**
	  * spawn partivle at random location
	  */
	 void spawnRandomParticle() {
			// x falls in 0..screenWidth-1 and y in 0..screenHeight-1.
			int x = (int) (Math.random() * screenWidth);
			int y = (int) (Math.random() * screenHeight);
			
			spawnParticle(x, y);

		}
	 
	 
		/**
		 * loads white butterfly bitmaps before init goes on, so the next draw has all eight frames
		 */
		void loadWhiteBitmaps() {
			(new WhiteBitmapLoader(this)).run();
		}

		/**
		 * loads yellow butterfly bitmaps before init goes on, so the next draw has all eight frames
		 */
		void loadYellowBitmaps() {
			(new YellowBitmapLoader(this)).run();
		}
		
		/**
		 * loads red butterfly bitmaps before init goes on, so the next draw has all eight frames
		 */
		void loadRedBitmaps() {
			(new RedBitmapLoader(this)).run();
		}
		
		/**
		 * loads blue butterfly bitmaps before init goes on, so the next draw has all eight frames
		 */
		void loadBlueBitmaps() {
			(new BlueBitmapLoader(this)).run();
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
		 
			}
		
		@Override
		public WallpaperService.Engine onCreateEngine() {
			// Each engine receives this service so it can reach the shared particle state.
			return new ButterflyEngine(this);
		}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

}
