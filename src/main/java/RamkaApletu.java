/*
 * Hosts an applet in a frame: it adds the applet, runs init and start, and calls stop and destroy
 * when the window is closing. It sets no size or visibility itself.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Ramka, w ktorej aplet dziala jako samodzielny program
 */
public class RamkaApletu extends JFrame
{
    public RamkaApletu(JApplet Aplet)
    {
        getContentPane().add(Aplet);
        Aplet.init();
        Aplet.start();
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                Aplet.stop();
                Aplet.destroy();
            }
        });
    }
}
