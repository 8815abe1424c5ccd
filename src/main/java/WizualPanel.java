/*
 * Shows an optional background image and places parameter widgets taken from ApletUSER.SerwerMDB
 * at fixed pixel positions, read from a text file whose lines hold "index x y". LadujKomponenty
 * reads that file and hands each non-blank line to Umiesc. OknoDodawaniaKomponentow asks the user
 * for one such line, places the widget and appends the line to the same file, so the next load
 * restores it. DialogEditPar opens a separate window of buttons that mirror each parameter's value
 * and forward clicks to that parameter's edit button.
 */
import java.awt.Graphics;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Widok graficzny ukladu: obraz tla i parametry rozmieszczone wg pliku (wiersze "indeks x y")
 */
public class WizualPanel extends JPanel
{
    String PlikKomponentow;
    ImageIcon Obraz;

    public WizualPanel(String plikKomponentow,String plikObrazu)
    {
        PlikKomponentow=plikKomponentow;
        // Obraz stays null when the image file is missing, and paintComponent then paints only the
        // background colour.
        if(new File(plikObrazu).exists()) Obraz=new ImageIcon(plikObrazu);
        // With no layout manager, the bounds set in Umiesc are kept exactly as given; a layout
        // manager would reposition the widgets.
        setLayout(null);
        setBackground(ApletUSER.KOLOR_TLA);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // The image is drawn at its own size from the top-left corner, over the background that
        // super.paintComponent has just filled.
        if(Obraz!=null) g.drawImage(Obraz.getImage(),0,0,this);
    }

    void Umiesc(String wiersz)
    {
        // Trimming and splitting on runs of whitespace turn "  12  40 80 " into ["12","40","80"].
        // A line with fewer than three fields, or with a non-numeric field, throws here or below,
        // and the callers catch the exception and log it.
        String[] pola=wiersz.trim().split("\\s+");
        APParUSER par=ApletUSER.SerwerMDB.getParametr(Integer.parseInt(pola[0]));
        // A Swing component has only one parent, so add takes the parameter widget out of any
        // panel that held it before.
        add(par);
        // Width and height come from the widget's preferred size because there is no layout
        // manager to size it.
        par.setBounds(Integer.parseInt(pola[1]),Integer.parseInt(pola[2]),par.getPreferredSize().width,par.getPreferredSize().height);
        repaint();
    }

    public void LadujKomponenty()
    {
        try
        {
            // A missing file places nothing and logs nothing.
            if(!new File(PlikKomponentow).exists()) return;
            // An exception on one line ends the whole loop, so lines after a bad line are not
            // placed.
            for(String wiersz:Files.readAllLines(new File(PlikKomponentow).toPath()))
                if(!wiersz.trim().equals("")) Umiesc(wiersz);
        }
        catch(Exception err){ApletUSER.log("ERROR LadujKomponenty "+err);}
    }

    public void OknoDodawaniaKomponentow()
    {
        try
        {
            String wiersz=JOptionPane.showInputDialog(this,"Parametr: indeks x y");
            if(wiersz==null) return;
            // The widget is placed before the line is written, so a line that makes Umiesc throw
            // is never appended to the file.
            Umiesc(wiersz);
            // The true argument opens the file for appending and creates it if it is absent.
            try(FileWriter zapis=new FileWriter(PlikKomponentow,true))
            {
                zapis.write(wiersz.trim()+"\n");
            }
        }
        catch(Exception err){ApletUSER.log("ERROR OknoDodawaniaKomponentow "+err);}
    }

    public void DialogEditPar()
    {
        JPanel lista=new JPanel(new java.awt.GridLayout(0,2));
        for(APParUSER par:ApletUSER.SerwerMDB.Parametry)
        {
            JButton klawisz=new JButton(par.Nazwa+" "+par.LabelWartosc.getText());
            // The mirror button is enabled only while the parameter's own edit button is visible.
            klawisz.setEnabled(par.KlawiszEdycji.isVisible());
            // Clicking forwards to the parameter's edit button, so the same edit dialog and checks
            // run. The parameter widgets themselves are never added here and stay in their panels.
            klawisz.addActionListener(e->par.KlawiszEdycji.doClick());
            // The button text follows every later setText on the value label; e.getNewValue() is
            // the new label text.
            par.LabelWartosc.addPropertyChangeListener("text",e->klawisz.setText(par.Nazwa+" "+e.getNewValue()));
            lista.add(klawisz);
        }
        // This JDialog constructor makes a non-modal window, so setVisible returns at once and the
        // caller is not blocked.
        JDialog dialog=new JDialog(ApletUSER.Frame,"Parametry");
        dialog.add(new JScrollPane(lista));
        dialog.setSize(760,600);
        dialog.setVisible(true);
    }
}
