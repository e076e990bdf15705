import java.util.Vector;

import processing.core.PApplet;

public class BifurkationTL extends PApplet {
  
  int maxLen = 35;
  int c, black = color(0), white = color(255);
  Vector nodes;

  class Node {
    float x, y;
    int c;

    public void grow() {
      float x_old = x;
      float y_old = y;
      // calculate neighbouring x and y value in a random way
      float angle = random(180);      
      // cos and sin take radians, so an angle drawn from 0 to 180 covers every direction, not just
      // a half circle.
      float dx = maxLen*cos(angle);
      float dy = maxLen*sin(angle);
      x += dx;
      y += dy;
      // keep nodes inside the canvas
      if ((x<0) || (y<0) || (x>width) || (y>height)) {
        nodes.removeElement(this);
        return;
      }
      // draw line for this grow
      stroke(color(random(255),random(255),random(255)));
      line(x_old, y_old, x, y);
      
      // create a new node of pseudo-bifurkation, store it in `nodes`
      float x_add = x_old + dx/3;
      float y_add = y_old + dy/3;
      // keep new nodes inside the canvas
      if ((x_add<0) || (y_add<0) || (x_add>width) || (y_add>height)) {
        return;
      }
      nodes.add(new Node(x_add, y_add, white));
      
      // draw the pseudo-bifurkation line
      stroke(color(random(255),random(255),random(255)));
      line(x_old, y_old, x_add, y_add);
    }

    Node(float x_pos, float y_pos, int c_new) {
      this.x = x_pos;
      this.y = y_pos;
      this.c = c_new;
    }
  }

  /*
   * initialization
   */
  public void setup() {
    size(768, 576);
    background(black);
    frameRate(25);
    
    nodes = new Vector();
    Node seed = new Node(width/2, height/2, black);
    nodes.add(seed);
    c = 1;
  }

  public void draw() {
    strokeWeight(20);
    
    /*
     * increase counter
     */
    c++;
    /*
     * choose a random node
     */
    int length = nodes.size();
    // Casting random(length) truncates, so the index stays within 0..length-1.
    Node node = (Node) nodes.get((int) random(length));
    /*
     * grow
     */
    node.grow();
    /*
     * limit the number of nodes
     */
    if (length>=1000) nodes.removeElementAt(length-2);
  }

  static public void main(String[] args) {
    PApplet.main(new String[] { "BifurkationTL" });
  }
  
}
