/*
 * Shows the controller's clock, number, version, status and alarm registers as fixed-width text in
 * a read-only area. Aktualizacja rebuilds the whole text from the cached registers of
 * ApletUSER.STER each time it is called; the Odswiez flag is not used.
 */
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Odczyt zegara, numeru, wersji oprogramowania, statusu i alarmow sterownika
 */
public class JOdczytuStatusPanel extends JParamPanel
{
    JTextArea Opis=new JTextArea(12,60);

    public JOdczytuStatusPanel(int Numer,boolean Serwis)
    {
        super(Numer,Serwis,false,"Odczyt statusu");
        Opis.setEditable(false);
        Opis.setFont(new Font(Font.MONOSPACED,Font.BOLD,ApletUSER.FONT_OPIS_SIZE));
        Opis.setForeground(APParUSER.K_OPIS_PAR);
        add(Opis);
    }

    /**
     * Reads one register from the cached values of the selected controller; no request is sent.
     */
    int R(int rejestr)
    {
        return ApletUSER.SerwerMDB.getValue(ApletUSER.STER,rejestr);
    }

    public void Aktualizacja(boolean Odswiez)
    {
        // The status register number comes from the controller's definition in STEROWNIKI, not
        // from MR208_M3P.
        Opis.setText(String.format("Czas sterownika:          %02d:%02d:%02d %02d.%02d.%d\n",R(MR208_M3P.GODZINY),R(MR208_M3P.MINUTY),R(MR208_M3P.SEKUNDY),R(MR208_M3P.DZIEN),R(MR208_M3P.MIESIAC),R(MR208_M3P.ROK))
            +"Numer sterownika:         "+R(MR208_M3P.NUMER_STER)+"\n"
            +String.format("Wersja oprogramowania:    %02d.%02d.%d\n",R(MR208_M3P.VER_DZIEN),R(MR208_M3P.VER_MIESIAC),R(MR208_M3P.VER_ROK))
            +"Status:                   "+R(ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].RejestrStatusu)+"\n"
            +"Alarm zbiorczy:           "+R(MR208_M3P.ALARM_ZBIORCZY)+"\n"
            +"Alarm komunikacji:        "+R(MR208_M3P.R_ALARM_KOM));
    }
}
