/*
 * A two-player Pong game in a full-screen Processing sketch. Each frame, draw() checks ecran: 0
 * shows the menu, and a click on the start image sets it to 1. On the game screen each frame
 * bounces the ball, moves it by dx/dy, draws the ball, paddles and net while reading keys, then
 * shows and updates the scores. Once either score passes 4, fin() moves the ball to a corner and
 * paints the result screen over the frame. All state between frames lives in the fields.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class jeux extends PApplet {

int dx; 
int dy; 
int x;
int y; 
int x1;
int y1; 
int raquette_droite, raquette_gauche; 
int score_gauche=0;
int score_droit=0;
PImage fond; 
PImage gameover;
PImage start;
PImage youwin;
PImage fond1;
PImage exit;
int ecran=0;
public void afficherMenu() {
  // afficher
  background(fond1);
  image(start, 200, 250);
  image(exit, 200, 500); 
}

public void afficherJeu() {
}

public void setup() {

  ecran=0;
  x = 800;
  y = 100; 
  x1 = x;
  y1 = y; 
  raquette_droite = 200;
  raquette_gauche = 200; 
  dx = 10; 
  dy = -10;
  score_gauche=0;
  score_droit=0;
  fill(0, 0, 0, 255); 
  noStroke();
  
  fond = loadImage("fondecran.jpg");
  gameover=loadImage("gameover.png");
  youwin=loadImage("youwin.jpg");
  start =loadImage("start.jpg"); 
  fond1=loadImage("fond1.jpg"); 
  exit=loadImage("exit.jpg"); 
  fond.resize(width, height);
  fond1.resize(width, height);
}

public void draw() { 
  stroke(0, 0, 0);
  
  if (ecran==0) {
    // ecran de menu
    afficherMenu();
  } else if (ecran==1) {
   
    afficherJeu();
    // ecran de jeu
    background(fond); 
    rebondir();
    bouger();
    dessiner();
    // Keeps the position reached this frame so the next frame can compare against it.
    x1=x;
    y1=y;
    afficherscore();
    comptscore();
    fin();
  }
}

public void mouseClicked() {

  // clic dans la zone du bouton 'Jouer' → changer d'écran
  if (mouseX > 200 && mouseX < 440
    && mouseY > 250 && mouseY < 326
    && ecran==0) {
    ecran = 1;
  }
   if (mouseX >200 && mouseX < 300
    && mouseY >500 && mouseY < 660
    && ecran==0 ) {
       exit() ;
    }

   // This exit box only works on the result screen, matching the exit image that fin() draws at
   // (800, 500).
   if (mouseX >800 && mouseX < 900
    && mouseY >500 && mouseY < 666
    && ecran==1 && (score_droit > 4 || score_gauche > 4)) {
       exit() ;
    }
}







public void dessiner() {
  fill(0, 0, 0);
  ellipse(x, y, 10, 10);
  fill(0, 0, 0);
  rect(60, raquette_gauche, 10, 160);
  rect(width-60, raquette_droite, 10, 160);
  // ligne pointillée au milieu du terrain
  for (int i=0; i<10; i=i+1) {
    // Each of the 10 dashes starts at a tenth of the height and fills half of it.
    rect(width/2, (i*height/10), 10, height/20);
  }

  // raquette gauche : 'a' monte, 'q' descend
  if (keyPressed) {    
    // Moves in steps of 10 and is limited to 0..height-160, since a paddle is 160 tall; with
    // height 1080 the lowest top edge is 920.
    if (key == 'a' && raquette_gauche>0) {
      raquette_gauche=raquette_gauche-10;
    }
    if (key == 'q' && raquette_gauche<height-160) {
      raquette_gauche=raquette_gauche+10;
    }
  }

  // raquette droite : '6' monte, '3' descend
  if (keyPressed) { 
    if (key == '6' && raquette_droite>0) {
      raquette_droite=raquette_droite-10;
    }
    if (key == '3' && raquette_droite<height-160) {
      raquette_droite=raquette_droite+10;
    }
  }
}


public void afficherscore() {
   fill(255,255,255);
   textSize(80);
   text(str(score_gauche), 50, 100);
   text(str(score_droit), width-100, 100);
}

public void comptscore() {
   // The border bounce in rebondir runs before the next move, so a miss scores once. With x=5 and
   // dx=-10, the ball moves to -5 and scores, then the next frame makes dx 10.
   if (x<0) {
     score_droit=score_droit+1;
   }
   if (x>width) {
     score_gauche=score_gauche+1;
   }
}

public void fin() {
     if(score_droit > 4) {
      x=width;
      y=height;
      background(0);
      image(gameover,400,500);
      image(youwin,1200,500);
      image(exit,800,500);
     }
     if(score_gauche > 4) {
      x=0;
      y=0;
      background(0);
      image(gameover,1200,450);
      image(youwin,400,450); 
      image(exit,800,500);
     }
}

public void rebondir() {
  if (x<70 && y>raquette_gauche && y<raquette_gauche+160) {
    dx=-dx;
  }
  if (x>width-70 && y>raquette_droite && y<raquette_droite+160) {
    dx=-dx;
  }

  if (x>width && dx>0) {
    dx=-dx;
  }
  if (x<0 && dx<0) {
    dx=abs(dx);
  }
  if (y>height && dy>0) {
    dy=-dy;
  }
  if (y<0 && dy<0) {
    dy=abs(dy);
  }
  if (x<x1 && y>y1) {
  }
}

public void bouger() {  
  x=x+dx;
  y=y+dy;
}


/**
 * Processing requires fullScreen() in settings(), not in setup().
 */
public void settings() {  fullScreen(); }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "jeux" };
    if (passedArgs != null) {
      // Puts the sketch class name before any extra arguments.
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
