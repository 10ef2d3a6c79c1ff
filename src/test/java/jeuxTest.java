/*
 * Drives the pong-style jeux sketch without a window: ouvrir builds it on an offscreen Java2D
 * surface with exit() overridden to set a flag, image() renders one frame, and clic and touche
 * feed input. Tests then read the game's fields or compare screen pixels with each sprite's
 * top-left pixel. JUnit creates a fresh instance per test, so the field initializer gives every
 * test a new 1920x1080 game. ouvrir assigns g, width and height before calling setup().
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import processing.awt.PGraphicsJava2D;

class jeuxTest {
  boolean exited;
  jeux jeu = ouvrir(1920, 1080);

  jeux ouvrir(int largeur, int hauteur) {
    jeux j = new jeux() {
      public void exit() { exited = true; }
    };
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(j);
    g.setPrimary(false);
    g.setSize(largeur, hauteur);
    j.g = g;
    j.width = largeur;
    j.height = hauteur;
    j.sketchPath();
    j.setup();
    return j;
  }

  void image() {
    jeu.g.beginDraw();
    jeu.draw();
    jeu.g.endDraw();
  }

  void clic(int x, int y) {
    jeu.mouseX = x;
    jeu.mouseY = y;
    jeu.mouseClicked();
  }

  void touche(char k) {
    jeu.keyPressed = true;
    jeu.key = k;
    // Keys are applied by draw() reading keyPressed and key, so one frame moves a paddle one step.
    image();
  }

  /**
   * True if any opaque white pixel lies in the 60-pixel-wide column starting at gauche, rows 30 to
   * 99, where the score digits appear.
   */
  boolean blanc(int gauche) {
    for (int x = gauche; x < gauche + 60; x++) {
      for (int y = 30; y < 100; y++) {
        if (jeu.get(x, y) == 0xFFFFFFFF) return true;
      }
    }
    return false;
  }

  @Test
  void menuAuDemarrage() {
    image();
    assertEquals(jeu.start.get(0, 0), jeu.get(201, 251));
    assertEquals(jeu.start.get(0, 0), jeu.get(439, 325));
    assertEquals(jeu.exit.get(0, 0), jeu.get(299, 659));
    assertEquals(jeu.fond1.get(0, 0), jeu.get(1000, 800));
    // Reopening at 1280x1024 replaces jeu, and the menu background must still cover (1000, 800).
    jeu = ouvrir(1280, 1024);
    image();
    assertEquals(jeu.fond1.get(0, 0), jeu.get(1000, 800));
  }

  @Test
  void clicSurJouerOuvreLeJeu() {
    // A click outside both buttons leaves ecran at 0, the menu.
    clic(1000, 800);
    assertEquals(0, jeu.ecran);
    clic(300, 280);
    assertEquals(1, jeu.ecran);
    image();
    assertEquals(jeu.fond.get(0, 0), jeu.get(1000, 800));
    assertFalse(exited);
  }

  @Test
  void clicSurQuitterDuMenu() {
    clic(250, 600);
    assertTrue(exited);
  }

  @Test
  void balleBougeEtRebondit() {
    jeu.ecran = 1;
    image();
    assertEquals(810, jeu.x);
    assertEquals(90, jeu.y);
    // At y=-10 the ball is above the top edge, so dy turns positive; at 1090 it is below the 1080
    // bottom, so dy turns negative.
    jeu.y = -10;
    image();
    assertEquals(10, jeu.dy);
    jeu.y = 1090;
    image();
    assertEquals(-10, jeu.dy);
    jeu.x = 1860;
    // A point 80 below a paddle's top counts as a hit and reverses dx; 200 below is a miss, so dx
    // stays -10.
    jeu.y = jeu.raquette_droite + 80;
    image();
    assertEquals(-10, jeu.dx);
    jeu.x = 60;
    jeu.y = jeu.raquette_gauche + 80;
    image();
    assertEquals(10, jeu.dx);
    jeu.x = 60;
    jeu.dx = -10;
    jeu.y = jeu.raquette_gauche + 200;
    image();
    assertEquals(-10, jeu.dx);
  }

  @Test
  void touchesBougentLesRaquettes() {
    jeu.ecran = 1;
    touche('a');
    assertEquals(190, jeu.raquette_gauche);
    touche('3');
    assertEquals(210, jeu.raquette_droite);
    // At 920 and at 0 the paddles stop: further key presses leave them there.
    jeu.raquette_gauche = 920;
    touche('q');
    assertEquals(920, jeu.raquette_gauche);
    jeu.raquette_droite = 0;
    touche('6');
    assertEquals(0, jeu.raquette_droite);
  }

  @Test
  void balleSortieDonneUnPoint() {
    jeu.ecran = 1;
    jeu.x = 0;
    jeu.dx = -10;
    image();
    image();
    assertEquals(1, jeu.score_droit);
    jeu.x = 1920;
    jeu.dx = 10;
    image();
    image();
    assertEquals(1, jeu.score_gauche);
    assertTrue(blanc(50) && blanc(1820));
    // On a narrower screen the ball leaves at its own edge, and the score stays on screen.
    jeu = ouvrir(1280, 1024);
    jeu.ecran = 1;
    jeu.x = 1280;
    jeu.dx = 10;
    image();
    image();
    assertEquals(1, jeu.score_gauche);
    assertTrue(blanc(1180));
  }

  @Test
  void ecranDeFin() {
    // The ball leaves on the left: the right side wins, "game over" shows on the left.
    finDePartie(0, -10, 450, 1250);
    jeu = ouvrir(1920, 1080);
    finDePartie(1920, 10, 1250, 450);
    jeu = ouvrir(1280, 1024);
    finDePartie(0, -10, 450, 1250);
  }

  void finDePartie(int x, int dx, int perdant, int gagnant) {
    jeu.ecran = 1;
    // With both scores at 4, the next point reaches 5 and the end screen shows gameover on the
    // loser's side, youwin on the winner's, exit at (850, 650) and black at (100, 900).
    jeu.score_droit = 4;
    jeu.score_gauche = 4;
    jeu.x = x;
    jeu.dx = dx;
    image();
    image();
    assertEquals(jeu.gameover.get(0, 0), jeu.get(perdant, 520));
    assertEquals(jeu.youwin.get(0, 0), jeu.get(gagnant, 520));
    assertEquals(jeu.exit.get(0, 0), jeu.get(850, 650));
    assertEquals(0xFF000000, jeu.get(100, 900));
  }

  @Test
  void clicSurQuitterDeLaFin() {
    jeu.ecran = 1;
    // Setting score_droit to 5 is enough, without drawing a frame, for a click at (850, 600) to
    // reach the end-screen exit.
    jeu.score_droit = 5;
    clic(850, 600);
    assertTrue(exited);
  }
}
