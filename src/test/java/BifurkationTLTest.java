/*
 * Runs the sketch in a real window and checks its drawing and node growth rules. Each test starts
 * the sketch, waits for frames, halts the draw loop, asserts on its state and always disposes it.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;
import processing.core.PApplet;

public class BifurkationTLTest {

  // starts the sketch as main does, waits for some frames, then holds its loop
  static BifurkationTL start(int frames) throws Exception {
    BifurkationTL s = new BifurkationTL();
    PApplet.runSketch(new String[] { "BifurkationTL" }, s);
    // Polls at most 300 times at 100 ms, about 30 seconds, then goes on even if fewer frames were
    // drawn.
    for (int i = 0; i < 300 && s.frameCount < frames; i++) Thread.sleep(100);
    // Halting the loop keeps the nodes and pixels from changing while the test asserts on them.
    s.noLoop();
    Thread.sleep(200);
    return s;
  }

  static void stop(BifurkationTL s) {
    s.dispose();
    s.frame.dispose();
  }

  @Test
  public void growsColouredLinesFromTheCentre() throws Exception {
    BifurkationTL s = start(50);
    try {
      assertEquals(768, s.width);
      assertEquals(576, s.height);
      assertTrue(s.nodes.size() > 1);
      s.loadPixels();
      boolean coloured = false;
      for (int p : s.pixels) coloured |= p != s.black;
      assertTrue(coloured);
    } finally {
      stop(s);
    }
  }

  @Test
  public void growAndDrawKeepTheNodeRules() throws Exception {
    BifurkationTL s = start(1);
    try {
      // A fresh list means only nodes this test adds are counted.
      s.nodes = new Vector();
      BifurkationTL.Node out = s.new Node(-100, -100, s.white);
      s.nodes.add(out);
      out.grow();
      assertTrue(s.nodes.isEmpty());

      BifurkationTL.Node in = s.new Node(384, 288, s.white);
      s.nodes.add(in);
      in.grow();
      assertEquals(2, s.nodes.size());
      BifurkationTL.Node added = (BifurkationTL.Node) s.nodes.get(1);
      // 384, 288 is the centre of the 768 by 576 canvas.
      assertEquals(35, PApplet.dist(384, 288, in.x, in.y), 0.01);
      // The new node sits a third of the way out; an offset of 30 gives 10.
      assertEquals(384 + (in.x - 384) / 3, added.x, 0.01);
      assertEquals(288 + (in.y - 288) / 3, added.y, 0.01);

      s.nodes.clear();
      for (int i = 0; i < 1000; i++) s.nodes.add(s.new Node(384, 288, s.white));
      s.draw();
      // The test expects draw to leave 1000 nodes in place.
      assertEquals(1000, s.nodes.size());
    } finally {
      stop(s);
    }
  }
}
