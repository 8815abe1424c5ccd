import java.io.Serializable;

/**
 * Rozkaz wysylany do logserwera: Funkcja 100 logowanie, 3 odczyt rejestrow,
 * 6 zapis rejestru, 200 zapytanie SQL (Kod - numer funkcji ObslugaFunkcjiDB)
 */
public class USERRozkaz implements Serializable
{
    /**
     * Sent through object streams, so fields and this id must match what the logserver expects.
     */
    private static final long serialVersionUID = 1L;
    public int Sterownik;
    public int Funkcja;
    public int Kod;
    public String Tresc;

    public USERRozkaz(int Sterownik,int Funkcja,int Kod,String Tresc)
    {
        this.Sterownik=Sterownik;
        this.Funkcja=Funkcja;
        this.Kod=Kod;
        this.Tresc=Tresc;
    }
}
