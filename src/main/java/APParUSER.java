/*
 * Shows one controller register as a row: an optional name label, the current value as text, and a
 * "..." button that opens an edit dialog. The register loop calls Aktualizuj after each read.
 * Aktualizuj turns the raw int from SerwerMDB into text through Tekst. It enables the button only
 * for non-service rows, or for any row in service mode. Edycja asks for a new value, either a
 * choice from the Opisy list or a typed number checked against Min..Max. It then queues a
 * function-6 write command with the register number and value, so the label changes only after a
 * later read returns the new value.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Wiersz jednego parametru: nazwa, wartosc rejestru (tekst z listy albo liczba z jednostka)
 * i klawisz edycji
 */
public class APParUSER extends JPanel
{
    public static Color K_OPIS_PAR=new Color(0,51,102);
    public static Font FONT_OPIS_PAR=new Font("Arial",Font.PLAIN,ApletUSER.FONT_PAR_SIZE);

    int Ster;
    boolean Serwis;
    boolean Opis;
    String Nazwa;
    int[] Wartosci;
    String[] Opisy;
    String Jednostka;
    int Rejestr;
    int Min;
    int Max;
    int Format;
    JLabel LabelWartosc=new JLabel("---");
    JButton KlawiszEdycji=new JButton("...");

    public APParUSER(int ster,boolean serwis,boolean edycja,boolean opis,String nazwa,int[] wartosci,String[] opisy,String jednostka,int rejestr,int min,int max,int format)
    {
        Ster=ster;
        Serwis=serwis;
        Opis=opis;
        Nazwa=nazwa;
        Wartosci=wartosci;
        Opisy=opisy;
        Jednostka=jednostka;
        Rejestr=rejestr;
        Min=min;
        Max=max;
        Format=format;
        // With the name shown, the gaps are 4 px and the row is 345 px wide; without it the gap is
        // 1 px and the row is 58 px.
        setLayout(new FlowLayout(FlowLayout.LEFT,opis?4:1,1));
        setBackground(ApletUSER.KOLOR_TLA);
        if(opis)
        {
            JLabel LabelNazwa=new JLabel(nazwa);
            LabelNazwa.setFont(FONT_OPIS_PAR);
            LabelNazwa.setForeground(K_OPIS_PAR);
            LabelNazwa.setPreferredSize(new Dimension(180,24));
            add(LabelNazwa);
        }
        LabelWartosc.setFont(FONT_OPIS_PAR.deriveFont(Font.BOLD));
        LabelWartosc.setPreferredSize(new Dimension(opis?120:26,24));
        add(LabelWartosc);
        KlawiszEdycji.setMargin(new java.awt.Insets(0,2,0,2));
        KlawiszEdycji.setVisible(edycja);
        KlawiszEdycji.addActionListener(e->Edycja());
        add(KlawiszEdycji);
        setPreferredSize(new Dimension(opis?345:58,28));
        // Maximum size equals preferred size, so a layout that honours maximum size does not
        // stretch the row.
        setMaximumSize(getPreferredSize());
    }

    /** Wartosc rejestru jako tekst */
    public String Tekst(int wartosc)
    {
        // Wartosci and Opisy are parallel arrays: the text at index i belongs to the value at
        // index i, and a value not in the list falls back to its number.
        if(Opisy!=null)
        {
            for(int i=0;i<Wartosci.length;i++)
                if(Wartosci[i]==wartosc) return Opisy[i];
            return ""+wartosc;
        }
        // Format 1 treats the register as tenths, so 215 becomes "21.5" with a dot from
        // Locale.ROOT; Format 3 pads to two digits, so 5 becomes "05"; other formats give the
        // plain integer.
        String tekst=(Format==1)?String.format(Locale.ROOT,"%.1f",wartosc/10.0):(Format==3)?String.format("%02d",wartosc):""+wartosc;
        // Named rows put a space before the unit and trim drops it when the unit is empty; compact
        // rows append the unit directly.
        return Opis?(tekst+" "+Jednostka).trim():tekst+Jednostka;
    }

    /** Odswiezenie po odczycie rejestrow */
    public void Aktualizuj()
    {
        LabelWartosc.setText(Tekst(ApletUSER.SerwerMDB.getValue(Ster,Rejestr)));
        KlawiszEdycji.setEnabled(!Serwis || ApletUSER.TrybSerwis());
    }

    void Edycja()
    {
        try
        {
            int wartosc;
            if(Opisy!=null)
            {
                Object wybor=JOptionPane.showInputDialog(this,Nazwa,"Zmiana parametru",JOptionPane.QUESTION_MESSAGE,null,Opisy,LabelWartosc.getText());
                if(wybor==null) return;
                // The dialog returns one of the Opisy objects, so its index in Opisy picks the
                // matching register value.
                wartosc=Wartosci[java.util.Arrays.asList(Opisy).indexOf(wybor)];
            }
            else
            {
                // The default text is the current label with the unit removed, so the user edits
                // only the number.
                String tekst=JOptionPane.showInputDialog(this,Nazwa+" ["+Tekst(Min)+" - "+Tekst(Max)+"]",LabelWartosc.getText().replace(Jednostka,"").trim());
                if(tekst==null) return;
                // A comma is accepted as the decimal separator; text that is not a number throws
                // and is reported by the catch below.
                double liczba=Double.parseDouble(tekst.replace(',','.').trim());
                // For Format 1 the typed value is scaled back to tenths, so 21.5 gives 215 and is
                // compared with Min and Max in register units.
                wartosc=(int)Math.round((Format==1)?liczba*10:liczba);
                if(wartosc<Min || wartosc>Max)
                {
                    JOptionPane.showMessageDialog(this,"Wartość poza zakresem "+Tekst(Min)+" - "+Tekst(Max),Nazwa,JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }
            ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(Ster,6,Rejestr,""+wartosc));
        }
        catch(Exception err)
        {
            JOptionPane.showMessageDialog(this,"Błędna wartość: "+err.getMessage(),Nazwa,JOptionPane.WARNING_MESSAGE);
        }
    }
}
