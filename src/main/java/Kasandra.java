/*
 * Launches ApletUSER as a standalone desktop window by wrapping it in RamkaApletu, fixing the
 * frame at the class's dimensions, and printing any startup exception instead of rethrowing it.
 */
import javax.swing.JFrame;

public class Kasandra extends ApletUSER
{
  public static final int SZEROKOSC = 1250;
  public static final int WYSOKOSC  = 676; 
 
  public static void main(String[] args)
  {
    try
    {
        System.out.println("main...");
        RamkaApletu frame = new RamkaApletu( new ApletUSER());
        frame.setTitle("FRISKO ONLINE MR208-M3+ 03.03.2015");
        // tu ustawiasz wielkość ramki
        frame.setSize( SZEROKOSC, WYSOKOSC );
        frame.setResizable(false); // RAMKA = NIEZMIENNICZA FORMATKA
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.show();
          
    }catch(Exception e){ System.out.println("main..."+e); }
  }
  
}
