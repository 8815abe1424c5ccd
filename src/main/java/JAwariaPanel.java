/*
 * Lists controller faults from the logserver database in a table, newest first. The Odczyt button
 * queues an SQL command (function 200, code Kod) for this controller's table. AktualizacjaDB
 * refills the table from the row set in SerwerMDB.GLOBAL_CRS. Kod, Tabela and Pola are plain
 * fields, so a subclass can point the same panel at another table and column list.
 */
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Odczyt awarii sterownika z bazy logserwera, od najnowszej
 */
public class JAwariaPanel extends JParamPanel
{
    int Kod=209;
    String Tabela="awarie_";
    String Pola="czas,opis";
    DefaultTableModel Model=new DefaultTableModel(new String[]{"Czas","Opis"},0);
    JButton KlawiszOdczytu=new JButton("Odczyt");

    public JAwariaPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        super(Numer,Serwis,Kolumny,NazwaKlawisza);
        KlawiszOdczytu.addActionListener(e->ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0,200,Kod,
            "SELECT "+Pola+ZapytanieZ(Tabela)+" ORDER BY czas DESC")));
        add(KlawiszOdczytu);
        JScrollPane przewijanie=new JScrollPane(new JTable(Model));
        przewijanie.setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W-20,ApletUSER.ROZ_PGRAF_H-80));
        add(przewijanie);
    }

    public boolean AktualizacjaDB() throws Exception
    {
        // Old rows are dropped first. Each result row is then copied column by column, with JDBC
        // columns counted from 1, taking as many columns as the model has.
        Model.setRowCount(0);
        while(ApletUSER.SerwerMDB.GLOBAL_CRS.next())
        {
            Object[] wiersz=new Object[Model.getColumnCount()];
            for(int i=0;i<wiersz.length;i++) wiersz[i]=ApletUSER.SerwerMDB.GLOBAL_CRS.getString(i+1);
            Model.addRow(wiersz);
        }
        return true;
    }
}
