/**
 * Odczyt zmian parametrow (zapisow rejestrow) z bazy logserwera, od najnowszej
 */
public class JZmianyParametrowPanel extends JAwariaPanel
{
    public JZmianyParametrowPanel(int Numer,boolean Serwis,boolean Kolumny,String NazwaKlawisza)
    {
        super(Numer,Serwis,Kolumny,NazwaKlawisza);
        // Setting these after super works because the read key reads them only when pressed.
        Kod=208;
        Tabela="zmiany_";
        Pola="czas,uzytkownik,rejestr,wartosc";
        Model.setColumnIdentifiers(new String[]{"Czas","Użytkownik","Rejestr","Wartość"});
    }
}
