import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.net.ServerSocket;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.plot.JThermometer;
import org.jfree.chart.plot.ThermometerPlot;

public class ApletUSER extends JApplet
{

    public static String TYP_APLIKACJI="mr208_m3p";

    //Adres logserwera
    static String ADRES_LOG_SER[]={"203.0.113.10","203.0.113.10"};
    /**
     * Starts true. When true, init_panele fills panel 0 with a table of inputs and outputs. When
     * false, panel 0 shows a WizualPanel picture instead, and init runs the three oknoWizual calls
     * guarded by the two flags below.
     */
    public static boolean TRYB_BASIC=true;
    /**
     * Read only when TRYB_BASIC is false. In that case init opens the advanced parameter-edit
     * dialog before components are loaded and the add-components window after them.
     */
    public static boolean TRYB_EDYCJI_APLIKACJI=false;
    public static boolean TRYB_TESTU_APLIKACJI=false;
    /**
     * Also read only outside basic mode. When true, init asks oknoWizual to load its graphic
     * components between the two edit-mode calls.
     */
    public static boolean TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH=true;
    /**
     * Filled from the applet parameter Lista in init. destroy uses it as a bare prefix for
     * stat.dat and adds no separator: "dir/" gives "dir/stat.dat", "dir" gives "dirstat.dat", and
     * the empty default gives a path relative to the JVM's working directory.
     */
    public static String KatalogRoboczy="";
    public static String KluczAplikacji="APP_KEY_PLACEHOLDER";
    public static String NazwaAplikacji="FRISKO PG MR36_M1";
    /**
     * The one USERSystem link created in init; almost every method reaches the controller values,
     * the parameter widgets and the GLOBAL_CRS result set through it. If its constructor throws,
     * the field stays null, and later calls fail with NullPointerExceptions that their own catch
     * blocks log.
     */
    public static USERSystem SerwerMDB=null;
    public static ServerSocket Klient=null;
    public static String NazwaSterownika="";
    public static String UzytkownikSterownika="";
    public static String HasloUzytkownika="";

    /**
     * Created only by the non-basic branch of init_panele. init uses it only in non-basic mode, so
     * that branch has to have run first.
     */
    public static WizualPanel oknoWizual=null;

    /**
     * Applet and frame size in pixels. The key column (130) and the main panel (1090) together
     * take 1220 of the 1240 width. The main panel (590) plus the status bar (30) take 620 of the
     * 640 height.
     */
    public static final int ROZ_APLETU_W=1240;
    public static final int ROZ_APLETU_H=640;
    /**
     * Background shared by ramka, the main and status panels, the status label and the
     * thermometers.
     */
    public static Color KOLOR_TLA=Color.white;

    /**
     * Status bar size; its width is 12 pixels less than the applet width.
     */
    public static final int ROZ_PSTAT_W=1228;
    public static final int ROZ_PSTAT_H=30;

    public static final int ROZ_PKLAW_W=130;
    /**
     * The key column is exactly as tall as the main panel, ROZ_PGL_H.
     */
    public static final int ROZ_PKLAW_H=590;
    public static final int ROZ_KLAW_W=120;
    public static final int ROZ_KLAW_H=24;

    /**
     * Main panel size; init applies it as minimum, maximum and preferred size.
     */
    public static final int ROZ_PGL_W=1090;
    public static final int ROZ_PGL_H=590;

    /**
     * Size of panel 0 inside the main panel, 10 pixels narrower and 20 shorter. The WizualPanel
     * placed inside it in non-basic mode is a further 15 by 40 smaller, giving 1065 by 530.
     */
    public static final int ROZ_PGRAF_W=1080;
    public static final int ROZ_PGRAF_H=570;

    /**
     * Caption colour and parameter font come from APParUSER, so titled borders here match that
     * class. FONT_OPIS, 16-point Arial, is the caption font for the titled borders built in init.
     */
    static Color K_OPIS=APParUSER.K_OPIS_PAR;
    public static final int FONT_OPIS_SIZE=16;
    static Font FONT_OPIS=new Font("Arial",Font.PLAIN,FONT_OPIS_SIZE);
    public static final int FONT_PAR_SIZE=14;
    static Font FONT_PAR=APParUSER.FONT_OPIS_PAR;
    static final int FontSize=14;

    /**
     * Created when the class loads; init only sizes it to the applet size.
     */
    public static JFrame Frame=new JFrame();
    public static JPanel ramka;
    public static JPanel PanelGlowny;
    public static JPanelKlawiszy PanelKlawiszy;
    public static JPanelLogowania PanelLogowania;
    public static JParamPanel PanelWizualizacji;

    /**
     * Capacity of Panele. AktualizacjaKomponentow reads Panele[panel.Numer], so a Numer of 20 or
     * more would throw ArrayIndexOutOfBoundsException there. The panel numbers passed in
     * init_panele and its helpers run from 0 to 12.
     */
    public static final int MaxParamPanel=20;
    public static JParamPanel[]Panele=new JParamPanel[MaxParamPanel];

    /**
     * Settings panels built in init_panele. AktualizacjaKomponentow shows or hides each one's key
     * through the Panele entry at that panel's Numer.
     */
    private static JParamPanel SMPanelNastawyCO1;
    private static JParamPanel SMPanelNastawyCO2;
    private static JParamPanel SMPanelNastawyCO3;
    private static JParamPanel SMPanelNastawyCT;
    private static JParamPanel SMPanelNastawyCWU;
    private static JParamPanel SMPanelNastawyCCW;
    private static JProgramPanel SMPanelProgramow;
    private static JParamPanel SMPanelZegarTryb;
    private static JParamPanel SMPanelParametry;

    /**
     * Chart, change-log, fault and status panels. init_panele builds the time-chart, fault and
     * status panels. PanelWykresowSrednich and PanelZmianyParametrow are built only by
     * InitPanelWykresowSrednich and InitPanelZmianyParametrow; until then, calls on them throw
     * NullPointerException inside the callers' try blocks.
     */
    public static JWykresCzasowyPanel PanelWykresowCzasowych;
    public static JWykresSrednichPanel PanelWykresowSrednich;
    public static JZmianyParametrowPanel PanelZmianyParametrow;
    public static JAwariaPanel PanelAwarii;
    public static JOdczytuStatusPanel PanelOdczytuStatusu;
    /**
     * Declared as JParamPanel but assigned a JWykresPanel in InitPanelTermometrow. It stays null
     * until that method runs, and CzyszczenieTermometrow catches the resulting exception.
     */
    private static JParamPanel PanelCzujnikow;
    /**
     * Controller handle returned by AddSterownik. It is passed to every AddParametr and getValue
     * call and used as the STEROWNIKI index in OdczytListyTemperatur. It stays 0 if registration
     * fails.
     */
    public static int STER=0;
    /**
     * Bottom status strip built in init; it holds LabelStatus.
     */
    public static JPanel PanelStatusu= new JPanel();
    public static String StatusTxt;
    /**
     * Status text line; OdczytListyTemperaturDB writes its progress message here.
     */
    public static JLabel LabelStatus=new JLabel("");
    public static JFileChooser OknoPliku;

    /**
     * Built and configured in InitPanelTermometrow; null before that.
     */
    static JThermometer thermoTzew;
    static JThermometer thermoTco;
    static JThermometer thermoTwew;
    static Date DataWykresu;

    static int kopia_dzien=0;
    static int kopia_miesiac=0;
    static int kopia_rok=0;
    /**
     * Result of the most recent ObslugaFunkcjiDB call. The caller resets it to false, the worker
     * thread writes it, and the caller returns it after the join. One static flag serves all
     * callers.
     */
    static boolean StatDB=false;
    /**
     * Set false before the worker starts; the worker sets it true once its dispatch finishes
     * without an exception.
     */
    static boolean TimeDB=false;
    /**
     * Fixed folder that init creates if it is absent. It is separate from KatalogRoboczy, which
     * destroy uses for stat.dat.
     */
    static String KATALOG_ROBOCZY="C:\\FriskoOnline";

    /**
     * init_parametryMDB overwrites MINUTY, GODZINY and DZIEN with the parameter indices of the
     * clock entries, not with time values; SEKUNDY keeps 0.
     */
    public  static int SEKUNDY=0;
    public  static int MINUTY=0;
    public  static int GODZINY=0;
    public  static int DZIEN=0;

    /**
     * Builds the UI inside ramka while ramka is hidden, connects to the controller, registers
     * parameters and panels, creates the working folder and finally shows ramka. Most stages catch
     * and log their own failure and let the next stage run, so a failed connection shows up as
     * logged NullPointerExceptions in later stages rather than ending init. The key panel
     * constructor and the non-basic oknoWizual calls have no catch of their own.
     */
    public void init()
    {
        log("init...");


        try
        {
            // Applet.getParameter returns null when the page defines no Lista, so equals throws
            // and the empty catch leaves KatalogRoboczy at its "" default. A defined but empty
            // parameter also gives "".
            String Nazwa=this.getParameter("Lista");
            if(Nazwa.equals("")) KatalogRoboczy="";

            else KatalogRoboczy=Nazwa;
        }
        catch(Exception err)
        {
        }
         // The frame is sized to match the applet; this method does not show it.
         Frame.setSize(ROZ_APLETU_W, ROZ_APLETU_H);
         this.setSize(ROZ_APLETU_W, ROZ_APLETU_H);

         ramka = new JPanel();
         // ramka is the single child of the content pane and holds every other panel.
         ramka.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
         ramka.setSize(ROZ_APLETU_W, ROZ_APLETU_H);

         ramka.setBackground(KOLOR_TLA);
         this.getContentPane().add(ramka);

        try
        {
            // Fixed 200 ms pause before the panels are built; an interruption is swallowed and the
            // build continues.
            Thread.sleep(200);
        }
        catch(Exception err){}
         PanelGlowny= new JPanel();

         // Minimum, maximum and preferred size are all set, so layouts keep the main panel at
         // exactly 1090 by 590.
         PanelGlowny.setMaximumSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
         PanelGlowny.setMinimumSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
         PanelGlowny.setPreferredSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
         PanelGlowny.setBackground(KOLOR_TLA);
         // With a null inner border, TitledBorder uses the look and feel's default border. The
         // empty title leaves only that line; FONT_OPIS and K_OPIS apply to any title set later.
         PanelGlowny.setBorder(new TitledBorder(null,"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,FONT_OPIS,K_OPIS));
         // The main panel starts hidden, and nothing in init makes it visible.
         PanelGlowny.setVisible(false);
         // The login panel is built before the link to the controller exists, and it is the first
         // child added to ramka.
         PanelLogowania= new JPanelLogowania();

        //Status
         PanelStatusu.setMaximumSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
         PanelStatusu.setMinimumSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
         PanelStatusu.setPreferredSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
         PanelStatusu.setBorder(new TitledBorder(null,"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
           FONT_OPIS,K_OPIS));
         PanelStatusu.setBackground(KOLOR_TLA);
         LabelStatus.setBackground(KOLOR_TLA);
         // PanelStatusu keeps JPanel's default FlowLayout, which ignores the "West" constraint, so
         // the label is placed in flow order.
         PanelStatusu.add(LabelStatus,"West");
         PanelStatusu.setVisible(true);

        //INICJALIZACJA SERWERA MB
         try
         {
             // The assignment sits inside the argument of the Thread constructor, so SerwerMDB is
             // set before the thread starts; a throwing constructor leaves both undone. USERSystem
             // receives the log-server array and port 9020. init_sterowniki runs right after start
             // and does not wait for the new thread.
             new Thread(SerwerMDB=new USERSystem(ADRES_LOG_SER,9020)).start();
             init_sterowniki();
         }
         catch(Exception err)
         {
             // The failure is only logged. init_parametryMDB and init_panele still run and log
             // their own errors against the null or unregistered link.
             log("ERROR init SerwerMDB");
        }
        //INICJALIZACJA PARAMETROW

        init_parametryMDB();
        //INICJALIZACJA PANELI
        init_panele();
        //INICJALIZACJA KLAWISZY
         PanelKlawiszy= new JPanelKlawiszy();

        // Children are added in the order login, main, keys, status; with ramka's default
        // FlowLayout this is their left-to-right, wrapping order. Parameters and panels are
        // registered just above, after the controller, because both need STER and the indices from
        // init_parametryMDB.
        ramka.add(PanelLogowania);
        ramka.add(PanelGlowny);
        ramka.add(PanelKlawiszy);
        ramka.add(PanelStatusu);

        // ramka stays hidden through the non-basic setup and folder creation, and is shown on the
        // last line of init.
        ramka.setVisible(false);


        // Non-basic mode only. These calls use oknoWizual, which init_panele creates, and they
        // have no catch. If oknoWizual is missing, a NullPointerException leaves init before ramka
        // is shown.
        if(!this.TRYB_BASIC)
        {
           if(TRYB_EDYCJI_APLIKACJI) oknoWizual.DialogEditPar(); //Edycja zaawansowana
           if(TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH) oknoWizual.LadujKomponenty();
           if(TRYB_EDYCJI_APLIKACJI) oknoWizual.OknoDodawaniaKomponentow();

        }
         try
         {
             // Creates the fixed working folder if it does not exist. File.mkdir creates only the
             // last path element; any exception, such as a SecurityException, is caught and
             // logged.
             File plikcsv=new File(KATALOG_ROBOCZY);
             if(!plikcsv.exists())
             {
                 plikcsv.mkdir();
                 log("Utworzono katalog "+KATALOG_ROBOCZY);
            }

        }
         catch(Exception exc)
         {
             log("Błąd tworzenia katalogu "+KATALOG_ROBOCZY+" "+exc);
        }

        ramka.setVisible(true);

    }

    /**
     * Registers the one controller described by MR208_M3P.STATUS and keeps its handle in STER. It
     * needs SerwerMDB to be set, and it must run before init_parametryMDB, which passes STER in
     * every call. An exception here lands in the catch around the link start in init.
     */
    private void init_sterowniki()

    {

         STER=SerwerMDB.AddSterownik(MR208_M3P.STATUS);
    }
    /**
     * Each SM_* and D_* field from here down starts with a literal, and init_parametryMDB
     * overwrites it with the index AddParametr returns, except where noted. The literals matter
     * only if that method aborts first. Several literals repeat (SM_WY_P1 and SM_WY_PCO are both
     * 4076; SM_WY_P3, SM_WY_PCT and SM_WY_PCCW are all 4078), so they cannot tell parameters apart
     * before registration.
     */
    public static int SM_WEFERIE =4065;    // Wejscie CZP

    public static int SM_WECT    =4066;    // Wejscie CT

    public static int SM_TZEW    =4067;    // Temperatura zewnetrzna

    public static int SM_TZAS    =4068;    // Temperatura zasilania

    public static int SM_TCO1    =4069;    // Temperatura CO1

    public static int SM_TCO2    =4070;    // Temperatura CO2

    public static int SM_TCO3    =4071;    // Temperatura CO3

    public static int SM_TWE1    =4072;    // Temperatura wewnetrzna CO1

    public static int SM_TWE2    =4073;    // Temperatura wewnetrzna CO2

    public static int SM_TWE3    =4074;    // Temperatura wewnetrzna CO3

    public static int SM_TCWU    =4075;    // Temperatura CWU

    public static int SM_WY_P1   =4076;    // Pompa obiegowa CO1

    public static int SM_WY_PCO  =4076;

    public static int SM_WY_P2   =4077;    // Pompa obiegowa CO2

    public static int SM_WY_PCWU =4077;    // Pompa zasobnika CWU

    public static int SM_WY_P3   =4078;    // Pompa obiegowa CO3

    public static int SM_WY_PCT  =4078;    // Pompa obiegowa CT

    public static int SM_WY_PCCW =4078;    // Pompa cyrkulacyjna CWU

    /**
     * Mixing-valve outputs: 0 is stop, 1 opening and 2 closing, per the labels registered in
     * init_parametryMDB.
     */
    public static int SM_WY_ZCO1 =4079;    // Zawor mieszajacy CO1

    public static int SM_WY_ZCO2 =4080;    // Zawor mieszajacy CO2

    public static int SM_WY_ZCO3 =4081;    // Zawor mieszajacy CO3

    // Program czasowy DOBOWY

    public static int SM_SEKUNDY =4000;    // Sekundy

    /**
     * init_parametryMDB does not reassign SM_SEKUNDY, SM_MINUTY, SM_GODZINY or SM_DZIEN_TYG; it
     * registers the clock under GODZINY, MINUTY and DZIEN instead, so these fields keep their
     * literals.
     */
    public static int SM_MINUTY  =4001;    // Minuty

    public static int SM_GODZINY =4002;    // Godziny

    public static int SM_DZIEN_TYG=4006;    // Dzien tygodnia

    public static int SM_TRYB_LZA=4077;    // Tryb pracy regulatora, 0-Lato, 1-Zima, 2-Auto

    /**
     * SM_TRYB_LZ and SM_TRYB_RA also keep their literals; only SM_TRYB_LZA is registered.
     */
    public static int SM_TRYB_LZ =4078;    // Tryb pracy regulatora, 0-Lato, 1-Zima

    public static int SM_TRYB_RA =4079;    // Aktualny Tryb pracy regulatora, 0-Lato, 1-Zima

    public static int SM_TEMP_ZL =4080;    // Temperatura zewnetrzna, poniżej ktorej wlacza sie sezon grzewczy

    /**
     * D_LISTA_PRG and D_STAN_ZL become read-only state lists (second flag false, no help text)
     * shown in column 3 of the Tryb panel.
     */
    public static int D_LISTA_PRG=4219;

    public static int D_STAN_ZL  =4220;

    /**
     * Selectors for the circuit and the weekday whose daily program JProgramPanel shows, and for
     * the day the shown program is copied to.
     */
    public static int SM_PRG_OBW =4089;

    public static int SM_PRG_DZIEN=4095;

    public static int SM_PRG_COPY=4150;

    /**
     * Each interval bound is registered as separate hour and minute parameters. JProgramPanel
     * receives them as start hour, start minute, end hour, end minute.
     */
    public static int SM_PRG_GODZ1=4081;    // Godziny poczatku I przedzialu

    public static int SM_PRG_GODZ2=4082;    // Godzina konca I przedzialu

    public static int SM_PRG_GODZ3=4083;    // Godziny poczatku II przedzialu

    public static int SM_PRG_GODZ4=4084;    // Godzina konca II przedzialu

    public static int SM_PRG_MIN1=4098;    // Minuty poczatku I przedzialu

    public static int SM_PRG_MIN2=4099;    // Minuta konca I przedzialu

    public static int SM_PRG_MIN3=4094;    // Minuty poczatku II przedzialu

    public static int SM_PRG_MIN4=4101;    // Minuta konca II przedzialu



    /////////////////////////////////////////////////////

    // Obieg CO 1

    /////////////////////////////////////////////////////

    public static int SM_CO1_TEKO   =4131;    // Temperatura ekonomiczna

    public static int SM_CO1_TKMF   =4132;    // Temperatura komfortowa

    /**
     * Fields that start at 0 are reassigned like the rest; init_parametryMDB registers every CO1
     * field.
     */
    public static int SM_CO1_TFER   =0;    // Temperatura programu Ferie

    public static int SM_CO1_KRZYWA =4133;    // Numer krzywej grzania

    public static int SM_CO1_PRZESKRZ=0;    // Przesunięcie krzywej grzania

    public static int SM_CO1_TZADCO =0;    // Zadana temperatura CO

    public static int SM_CO1_TYPCO  =0;    // Typ obiegu, 0-Sezonowy, 1-Całoroczny

    public static int SM_CO1_PRIOR  =4182;    // Priorytet CWU w obiegu CO

    public static int SM_CO1_TYPREG =0;    // Typ regulacji, 0-Pogodowa, 1-Stałowartościowa

    public static int SM_CO1_REGPOK =4183;    // Regulacja pokojowa, 0-Nie, 1-Tak

    public static int SM_CO1_WSPREDUKCJI =0;    // Współczynnik redukcji temperatury programów zredukowanych

    public static int SM_CO1_CZASREDUKCJI =0;

    public static int SM_CO1_WSPKOR =4174;    // Współczynnik korekcji

    public static int SM_CO1_T_WYLPCO    =0;

    public static int SM_CO1_DELTA   =0;
    public static int SM_CO1_TMIN   =0;

    public static int SM_CO1_TMAX    =4171;    // Maksymalna temperatura wody instalacyjnej

    public static int SM_CO1_TPS =4178;    // Czas przejscia silownika

    public static int SM_CO1_WZM =4179;

    /**
     * Status and sensor number sit in column 3 of the CO1 panel, together with the actuator time,
     * PI gain and ZDS.
     */
    public static int SM_CO1_STATUS    =4253;

    public static int SM_CO1_NR_CZUJNIKA   =4255;

    public static int SM_CO1_ZDS   =0;    // Uzycie zadajnika

    /////////////////////////////////////////////////////

    // Obieg CO 2

    /////////////////////////////////////////////////////

    public static int SM_CO2_TEKO   =4131;    // Temperatura ekonomiczna

    /**
     * The CO2 literals equal the CO1 literals. The two circuits get distinct indices only after
     * init_parametryMDB registers each one against its own PAR_CO2_* register.
     */
    public static int SM_CO2_TKMF   =4132;    // Temperatura komfortowa

    public static int SM_CO2_TFER   =0;    // Temperatura programu Ferie

    public static int SM_CO2_KRZYWA =4133;    // Numer krzywej grzania

    public static int SM_CO2_PRZESKRZ=0;    // Przesunięcie krzywej grzania

    public static int SM_CO2_TZADCO =0;    // Zadana temperatura CO

    public static int SM_CO2_TYPCO  =0;    // Typ obiegu, 0-Sezonowy, 1-Całoroczny

    public static int SM_CO2_PRIOR  =4182;    // Priorytet CWU w obiegu CO

    public static int SM_CO2_TYPREG =0;    // Typ regulacji, 0-Pogodowa, 1-Stałowartościowa

    public static int SM_CO2_REGPOK =4183;    // Regulacja pokojowa, 0-Nie, 1-Tak

    public static int SM_CO2_WSPREDUKCJI =0;    // Współczynnik redukcji temperatury programów zredukowanych

    public static int SM_CO2_CZASREDUKCJI =0;

    public static int SM_CO2_WSPKOR =4174;    // Współczynnik korekcji

    public static int SM_CO2_T_WYLPCO    =0;

    public static int SM_CO2_DELTA   =0;
    public static int SM_CO2_TMIN   =0;

    public static int SM_CO2_TMAX    =4171;    // Maksymalna temperatura wody instalacyjnej

    public static int SM_CO2_TPS =4178;    // Czas przejscia silownika

    public static int SM_CO2_WZM =4179;

    public static int SM_CO2_STATUS    =4253;

    public static int SM_CO2_NR_CZUJNIKA   =4255;

    public static int SM_CO2_ZDS   =0;    // Uzycie zadajnika

    /////////////////////////////////////////////////////

    // Obieg CO 3

    /////////////////////////////////////////////////////

    public static int SM_CO3_TEKO   =4131;    // Temperatura ekonomiczna

    /**
     * The same holds for CO3: its literals match CO1 and are replaced by registrations against
     * PAR_CO3_* registers.
     */
    public static int SM_CO3_TKMF   =4132;    // Temperatura komfortowa

    public static int SM_CO3_TFER   =0;    // Temperatura programu Ferie

    public static int SM_CO3_KRZYWA =4133;    // Numer krzywej grzania

    public static int SM_CO3_PRZESKRZ=0;    // Przesunięcie krzywej grzania

    public static int SM_CO3_TZADCO =0;    // Zadana temperatura CO

    public static int SM_CO3_TYPCO  =0;    // Typ obiegu, 0-Sezonowy, 1-Całoroczny

    public static int SM_CO3_PRIOR  =4182;    // Priorytet CWU w obiegu CO

    public static int SM_CO3_TYPREG =0;    // Typ regulacji, 0-Pogodowa, 1-Stałowartościowa

    public static int SM_CO3_REGPOK =4183;    // Regulacja pokojowa, 0-Nie, 1-Tak

    public static int SM_CO3_WSPREDUKCJI =0;    // Współczynnik redukcji temperatury programów zredukowanych

    public static int SM_CO3_CZASREDUKCJI =0;

    public static int SM_CO3_WSPKOR =4174;    // Współczynnik korekcji

    public static int SM_CO3_T_WYLPCO    =0;

    public static int SM_CO3_DELTA   =0;
    public static int SM_CO3_TMIN   =0;

    public static int SM_CO3_TMAX    =4171;    // Maksymalna temperatura wody instalacyjnej

    public static int SM_CO3_TPS =4178;    // Czas przejscia silownika

    public static int SM_CO3_WZM =4179;

    public static int SM_CO3_STATUS    =4253;

    public static int SM_CO3_NR_CZUJNIKA   =4255;

    public static int SM_CO3_ZDS   =0;    // Uzycie zadajnika

    /////////////////////////////////////////////////////

    // Obieg CT

    /////////////////////////////////////////////////////

    public static int SM_CT_TZAD    =0;    // Zadana temperatura CT

    /**
     * All CT fields start at 0 and are registered in the CT block of init_parametryMDB.
     */
    public static int SM_CT_T_WYLPCT    =0;

    public static int SM_CT_TMAX    =0;

    public static int SM_CT_STATUS    =0;    // Status Priorytetowy/Normalny

    /////////////////////////////////////////////////////

    // Obieg CWU

    /////////////////////////////////////////////////////

    public static int SM_CWU_TEKO   =4109;    // Temperatura ekonomiczna

    public static int SM_CWU_TKMF   =4110;    // Temperatura komfortowa

    /**
     * Registered with three states, 0, 1 and 2. AktualizacjaKomponentow enables the disinfection
     * start hour and interval whenever the value is not 0.
     */
    public static int SM_CWU_DEZYNF =4162;    // Gdy równe 1 to dezynfekcja wlaczona

    public static int SM_CWU_HIST =4114;
    public static int SM_CWU_TMAX   =0;
    /**
     * The upper limits of SM_CWU_TEKO and SM_CWU_TKMF are later taken from the controller's
     * PAR_CWU_TMAX, not from this field.
     */
    public static int SM_CWU_DELTA   =4113;    // Delta

    public static int SM_CWU_TWYL =4112;    // Czas wybiegu pompy CWU

    public static int SM_CWU_STATUS    =0;

    public static int SM_CWU_DEZDNI   =0;

    public static int SM_CWU_DEZCZAS =0;    // Godzina rozpoczecia dezynfekcji

    /////////////////////////////////////////////////////

    // Obieg CCW

    /////////////////////////////////////////////////////

    public static int SM_CCW_TZAL   =4163;    // Czas mozliwosci zalaczenia pompy cyrkulacyjnej CCW

    /**
     * CCW parameters; their panel key is hidden when CCW is not configured.
     */
    public static int SM_CCW_TWYL   =4164;    // Czas wylaczenia pompy CCW

    /////////////////////////////////////////////////////

    // Programy

    /////////////////////////////////////////////////////

    public static int SM_PRG   =4197;    // Program pracy, 0-ferie, 1-tygodniowy, 2-party

    /**
     * Visible only while the program value is 0, as set in AktualizacjaKomponentow.
     */
    public static int SM_DNI   =4198;    // Liczba dni pracy programu ferie

    /////////////////////////////////////////////////////

    // Parametry instalacji

    /////////////////////////////////////////////////////
    public static int SM_CWU_SZYBKIE_GRZ=0;    // Szybkie grzanie CWU
    /**
     * Enabled together with SM_TZAS only when the controller reports a supply sensor.
     */
    public static int SM_TMINZAS=4116;    // Minimalna temperatura zasilania

    public static int SM_TMAXZAS=4117;    // Maksymalna temperatura zasilania

    public static  String Kopia_konfig="";

    /**
     * Registers each controller register on STER through one of two AddParametr forms. The list
     * form takes parallel value and label arrays; the numeric form takes a unit, register,
     * minimum, maximum and one more integer. Each returned index goes into its field, and the
     * setParametrHelp that follows uses it. One try covers everything, so the first exception
     * skips all later registrations and help texts and leaves those fields at their literals. Runs
     * after init_sterowniki and before init_panele.
     */
    public void init_parametryMDB()
    {
        try{

        // The measured inputs and outputs all pass false, false, true as flags and get no help
        // text. In list form the value and label arrays must be the same length; every call here
        // keeps them paired.
        SM_WEFERIE=SerwerMDB.AddParametr(STER,false,false,true,"Wejście CtrAL",new int[]{0,1},new String[]{"Rozwarte","Zwarte"},MR208_M3P.R_WEFERIE);
        SM_WECT=SerwerMDB.AddParametr(STER,false,false,true,"Wejście CT",new int[]{0,1},new String[]{"Rozwarte","Zwarte"},MR208_M3P.R_WECT);
        SM_TZEW=SerwerMDB.AddParametr(STER,false,false,true,"Temp. zewnętrzna","°C",MR208_M3P.R_TZEW,-300,950,1);
        SM_TZAS=SerwerMDB.AddParametr(STER,false,false,true,"Temp. zasilania","°C",MR208_M3P.R_TZAS,-300,950,1);
        SM_TCO1=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CO1","°C",MR208_M3P.R_TCO1,-300,950,1);
        SM_TCO2=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CO2","°C",MR208_M3P.R_TCO2,-300,950,1);
        SM_TCO3=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CO3","°C",MR208_M3P.R_TCO3,-300,950,1);
        SM_TWE1=SerwerMDB.AddParametr(STER,false,false,true,"Temp. wewnętrzna CO1","°C",MR208_M3P.R_TWE1,-300,950,1);
        SM_TWE2=SerwerMDB.AddParametr(STER,false,false,true,"Temp. wewnętrzna CO2","°C",MR208_M3P.R_TWE2,-300,950,1);
        SM_TWE3=SerwerMDB.AddParametr(STER,false,false,true,"Temp. wewnętrzna CO3","°C",MR208_M3P.R_TWE3,-300,950,1);
        SM_TCWU=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CWU","°C",MR208_M3P.R_TCWU,-300,950,1);
        // Pump outputs map three raw values, 0, 1 and 100, onto two states: 1 and 100 carry the
        // same switched-on label.
        SM_WY_P1=SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO1",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_P1);
        // SM_WY_PCO reads the WY_PCO1 register as one shared pump entry. AktualizacjaKomponentow
        // enables it instead of the three separate pump entries when KONF_UKLAD is not 0.
        SM_WY_PCO=SerwerMDB.AddParametr(STER,false,false,true,"Pompy CO",new int[]{0,1,100},new String[]{"Wyłączone","Załączone","Załączone"},MR208_M3P.WY_PCO1);
        SM_WY_P2=SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO2",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_P2);
        SM_WY_PCWU=SerwerMDB.AddParametr(STER,false,false,true,"Pompa ładująca CWU",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_PCWU);
        SM_WY_P3=SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO3",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_P3);
        SM_WY_PCT=SerwerMDB.AddParametr(STER,false,false,true,"Pompa obwodu CT",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_PCT);
        SM_WY_PCCW=SerwerMDB.AddParametr(STER,false,false,true,"Pompa cyrkulacji CWU",new int[]{0,1,100},new String[]{"Wyłączona","Załączona","Załączona"},MR208_M3P.WY_PCCW);
        // Valve outputs use 0 for stop, 1 for opening and 2 for closing.
        SM_WY_ZCO1=SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO1",new int[]{0,1,2},new String[]{"Stop","Otwieranie","Zamykanie"},MR208_M3P.WY_ZCO1);
        SM_WY_ZCO2=SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO2",new int[]{0,1,2},new String[]{"Stop","Otwieranie","Zamykanie"},MR208_M3P.WY_ZCO2);
        SM_WY_ZCO3=SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO3",new int[]{0,1,2},new String[]{"Stop","Otwieranie","Zamykanie"},MR208_M3P.WY_ZCO3);

    //ok
    SM_CO1_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",MR208_M3P.PAR_CO1_TEKO,50,350,1);
    // setParametrHelp is keyed by the index just stored, so it has to follow its AddParametr.
    SerwerMDB.setParametrHelp(SM_CO1_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury wewnętrznej.");
    // The economy, comfort and Ferie room setpoints share limits 50 to 350 with final argument 1.
    SM_CO1_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",MR208_M3P.PAR_CO1_TKMF,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO1_TKMF,"Zadana wartość komfortowej temperatury wewnętrznej.");
    SM_CO1_TFER=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ferie","°C",MR208_M3P.PAR_CO1_TFER,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO1_TFER,"Zadana wartość temperatury wewnętrznej w czasie programu ferie.");
    // Curve number 0 to 15. It is enabled only under regulation type 0, like the curve shift.
    SM_CO1_KRZYWA=SerwerMDB.AddParametr(STER,false,true,true,"Numer krzywej grzania","",MR208_M3P.PAR_CO1_KRZYWA,0,15,0);
    SerwerMDB.setParametrHelp(SM_CO1_KRZYWA,"Numer krzywej grzania.");
    SM_CO1_PRZESKRZ=SerwerMDB.AddParametr(STER,false,true,true,"Przesunięcie krzywej","°C",MR208_M3P.PAR_CO1_PRZESKRZ,-90,90,1);
    SerwerMDB.setParametrHelp(SM_CO1_PRZESKRZ,"Pionowe przesunięcie krzywej grzania.");
    // Registered with limits 50 to 900. AktualizacjaZakresowKomponentow later replaces them with
    // ten times the controller's PAR_CO1_TMIN and PAR_CO1_TMAX, whose own limits are 0 to 50 and 5
    // to 90.
    SM_CO1_TZADCO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",MR208_M3P.PAR_CO1_TZAD,50,900,1);
    SerwerMDB.setParametrHelp(SM_CO1_TZADCO,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");
    SM_CO1_TYPCO=SerwerMDB.AddParametr(STER,false,true,true,"Typ obwodu",new int[]{0,1},new String[]{"Sezonowy","Całoroczny"},MR208_M3P.PAR_CO1_TYP);
    SerwerMDB.setParametrHelp(SM_CO1_TYPCO,"Typ obwodu CO.");
    SM_CO1_PRIOR=SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO1_PRIOR);
    SerwerMDB.setParametrHelp(SM_CO1_PRIOR,"Priorytet ładowania CWU.");
    // From here on, the CO1 entries pass true as the first flag.
    SM_CO1_TYPREG=SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",new int[]{0,1},new String[]{"Pogodowa","Stałowartościowa"},MR208_M3P.PAR_CO1_TYPREG);
    SerwerMDB.setParametrHelp(SM_CO1_TYPREG,"Typ regulacji w obwodzie CO.");
    SM_CO1_REGPOK=SerwerMDB.AddParametr(STER,true,true,true,"Regulacja pokojowa",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO1_REGPOK);
    SerwerMDB.setParametrHelp(SM_CO1_REGPOK,"Zezwolenie na regulację pokojową.");
    // Reduction factor and reduction time are enabled only when room sensor TWE1 is configured and
    // room regulation is on.
    SM_CO1_WSPREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik redukcji","%",MR208_M3P.PAR_CO1_WSPRED,0,90,0);
    SerwerMDB.setParametrHelp(SM_CO1_WSPREDUKCJI,"Współczynnik redukcji temperatury zasilania.");
    SM_CO1_CZASREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Czas redukcji","min",MR208_M3P.PAR_CO1_CZASRED,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO1_CZASREDUKCJI,"Czas pracy ze zredukowaną temperaturą.");
    SM_CO1_T_WYLPCO=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",MR208_M3P.PAR_CO1_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO1_T_WYLPCO,"Czas wybiegu pompy obiegowej CO.");
    SM_CO1_WSPKOR=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik korekcji","",MR208_M3P.PAR_CO1_WSPKOR,0,9,0);
    SerwerMDB.setParametrHelp(SM_CO1_WSPKOR,"Współczynnik korekcji temperatury zasilania od zmierzonej temperatury wewnętrznej.");
    SM_CO1_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",MR208_M3P.PAR_CO1_DELTA,0,20,0);
    SerwerMDB.setParametrHelp(SM_CO1_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");
    // TMIN and TMAX set the SM_CO1_TZADCO range: with TMIN 20 and TMAX 80, the setpoint may run
    // from 200 to 800.
    SM_CO1_TMIN=SerwerMDB.AddParametr(STER,true,true,true,"Minimalna temp. CO","°C",MR208_M3P.PAR_CO1_TMIN,0,50,0);
    SerwerMDB.setParametrHelp(SM_CO1_TMIN,"Minimalna temperatura wody instalacyjnej.");
    SM_CO1_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",MR208_M3P.PAR_CO1_TMAX,5,90,0);
    SerwerMDB.setParametrHelp(SM_CO1_TMAX,"Maksymalna temperatura wody instalacyjnej.");
    // The actuator time accepts 1 to 999 s; its lower limit is 1, not 0.
    SM_CO1_TPS=SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",MR208_M3P.PAR_CO1_TPS,1,999,0);
    SerwerMDB.setParametrHelp(SM_CO1_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");
    SM_CO1_WZM=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",MR208_M3P.PAR_CO1_WZMOCPI,2,15,0);
    SerwerMDB.setParametrHelp(SM_CO1_WZM,"Wzmocnienie regulatora PI.");
    // 0 is labelled Priorytetowy and 1 Normalny, the same pair as the CT and CWU status entries.
    SM_CO1_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},MR208_M3P.PAR_CO1_STATUS);
    SerwerMDB.setParametrHelp(SM_CO1_STATUS,"Status obwodu.");
    SM_CO1_NR_CZUJNIKA=SerwerMDB.AddParametr(STER,true,true,true,"Numer czujnika","",MR208_M3P.PAR_CO1_NUMER,0,7,0);
    SerwerMDB.setParametrHelp(SM_CO1_NR_CZUJNIKA,"Numer czujnika bezprzewodowego lub cyfrowego.");
    // ZDS offers three choices: Eko, Kmf and both together.
    SM_CO1_ZDS=SerwerMDB.AddParametr(STER,true,true,true,"Zadajnik",new int[]{0,1,2},new String[]{"Eko","Kmf","Kmf+Eko"},MR208_M3P.PAR_CO1_ZDS);
    SerwerMDB.setParametrHelp(SM_CO1_ZDS,"Wykorzystanie zadajnika.");
    //OBIEG CO2
    SM_CO2_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",MR208_M3P.PAR_CO2_TEKO,50,350,1);
    // The CO2 block repeats the CO1 labels, limits and flags against PAR_CO2_* registers, so on
    // screen only the panel title tells the circuits apart.
    SerwerMDB.setParametrHelp(SM_CO2_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury wewnętrznej.");
    SM_CO2_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",MR208_M3P.PAR_CO2_TKMF,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO2_TKMF,"Zadana wartość komfortowej temperatury wewnętrznej.");
    SM_CO2_TFER=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ferie","°C",MR208_M3P.PAR_CO2_TFER,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO2_TFER,"Zadana wartość temperatury wewnętrznej w czasie programu ferie.");
    SM_CO2_KRZYWA=SerwerMDB.AddParametr(STER,false,true,true,"Numer krzywej grzania","",MR208_M3P.PAR_CO2_KRZYWA,0,15,0);
    SerwerMDB.setParametrHelp(SM_CO2_KRZYWA,"Numer krzywej grzania.");
    SM_CO2_PRZESKRZ=SerwerMDB.AddParametr(STER,false,true,true,"Przesunięcie krzywej","°C",MR208_M3P.PAR_CO2_PRZESKRZ,-90,90,1);
    SerwerMDB.setParametrHelp(SM_CO2_PRZESKRZ,"Pionowe przesunięcie krzywej grzania.");
    SM_CO2_TZADCO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",MR208_M3P.PAR_CO2_TZAD,50,900,1);
    SerwerMDB.setParametrHelp(SM_CO2_TZADCO,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");
    SM_CO2_TYPCO=SerwerMDB.AddParametr(STER,false,true,true,"Typ obwodu",new int[]{0,1},new String[]{"Sezonowy","Całoroczny"},MR208_M3P.PAR_CO2_TYP);
    SerwerMDB.setParametrHelp(SM_CO2_TYPCO,"Typ obwodu CO.");
    SM_CO2_PRIOR=SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO2_PRIOR);
    SerwerMDB.setParametrHelp(SM_CO2_PRIOR,"Priorytet ładowania CWU.");
    SM_CO2_TYPREG=SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",new int[]{0,1},new String[]{"Pogodowa","Stałowartościowa"},MR208_M3P.PAR_CO2_TYPREG);
    SerwerMDB.setParametrHelp(SM_CO2_TYPREG,"Typ regulacji w obwodzie CO.");
    SM_CO2_REGPOK=SerwerMDB.AddParametr(STER,true,true,true,"Regulacja pokojowa",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO2_REGPOK);
    SerwerMDB.setParametrHelp(SM_CO2_REGPOK,"Zezwolenie na regulację pokojową.");
    SM_CO2_WSPREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik redukcji","%",MR208_M3P.PAR_CO2_WSPRED,0,90,0);
    SerwerMDB.setParametrHelp(SM_CO2_WSPREDUKCJI,"Współczynnik redukcji temperatury zasilania.");
    SM_CO2_CZASREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Czas redukcji","min",MR208_M3P.PAR_CO2_CZASRED,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO2_CZASREDUKCJI,"Czas pracy ze zredukowaną temperaturą.");
    SM_CO2_T_WYLPCO=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",MR208_M3P.PAR_CO2_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO2_T_WYLPCO,"Czas wybiegu pompy obiegowej CO.");
    SM_CO2_WSPKOR=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik korekcji","",MR208_M3P.PAR_CO2_WSPKOR,0,9,0);
    SerwerMDB.setParametrHelp(SM_CO2_WSPKOR,"Współczynnik korekcji temperatury zasilania od zmierzonej temperatury wewnętrznej.");
    SM_CO2_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",MR208_M3P.PAR_CO2_DELTA,0,20,0);
    SerwerMDB.setParametrHelp(SM_CO2_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");
    SM_CO2_TMIN=SerwerMDB.AddParametr(STER,true,true,true,"Minimalna temp. CO","°C",MR208_M3P.PAR_CO2_TMIN,0,50,0);
    SerwerMDB.setParametrHelp(SM_CO2_TMIN,"Minimalna temperatura wody instalacyjnej.");
    SM_CO2_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",MR208_M3P.PAR_CO2_TMAX,5,90,0);
    SerwerMDB.setParametrHelp(SM_CO2_TMAX,"Maksymalna temperatura wody instalacyjnej.");
    SM_CO2_TPS=SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",MR208_M3P.PAR_CO2_TPS,1,999,0);
    SerwerMDB.setParametrHelp(SM_CO2_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");
    SM_CO2_WZM=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",MR208_M3P.PAR_CO2_WZMOCPI,2,15,0);
    SerwerMDB.setParametrHelp(SM_CO2_WZM,"Wzmocnienie regulatora PI.");
    SM_CO2_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},MR208_M3P.PAR_CO2_STATUS);
    SerwerMDB.setParametrHelp(SM_CO2_STATUS,"Status obwodu.");
    SM_CO2_NR_CZUJNIKA=SerwerMDB.AddParametr(STER,true,true,true,"Numer czujnika","",MR208_M3P.PAR_CO2_NUMER,0,7,0);
    SerwerMDB.setParametrHelp(SM_CO2_NR_CZUJNIKA,"Numer czujnika bezprzewodowego lub cyfrowego.");
    SM_CO2_ZDS=SerwerMDB.AddParametr(STER,true,true,true,"Zadajnik",new int[]{0,1,2},new String[]{"Eko","Kmf","Kmf+Eko"},MR208_M3P.PAR_CO2_ZDS);
    SerwerMDB.setParametrHelp(SM_CO2_ZDS,"Wykorzystanie zadajnika.");
    //OBIEG CO3
    SM_CO3_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",MR208_M3P.PAR_CO3_TEKO,50,350,1);
    // The CO3 block repeats the same pattern against PAR_CO3_* registers.
    SerwerMDB.setParametrHelp(SM_CO3_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury wewnętrznej.");
    SM_CO3_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",MR208_M3P.PAR_CO3_TKMF,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO3_TKMF,"Zadana wartość komfortowej temperatury wewnętrznej.");
    SM_CO3_TFER=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ferie","°C",MR208_M3P.PAR_CO3_TFER,50,350,1);
    SerwerMDB.setParametrHelp(SM_CO3_TFER,"Zadana wartość temperatury wewnętrznej w czasie programu ferie.");
    SM_CO3_KRZYWA=SerwerMDB.AddParametr(STER,false,true,true,"Numer krzywej grzania","",MR208_M3P.PAR_CO3_KRZYWA,0,15,0);
    SerwerMDB.setParametrHelp(SM_CO3_KRZYWA,"Numer krzywej grzania.");
    SM_CO3_PRZESKRZ=SerwerMDB.AddParametr(STER,false,true,true,"Przesunięcie krzywej","°C",MR208_M3P.PAR_CO3_PRZESKRZ,-90,90,1);
    SerwerMDB.setParametrHelp(SM_CO3_PRZESKRZ,"Pionowe przesunięcie krzywej grzania.");
    SM_CO3_TZADCO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",MR208_M3P.PAR_CO3_TZAD,50,900,1);
    SerwerMDB.setParametrHelp(SM_CO3_TZADCO,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");
    SM_CO3_TYPCO=SerwerMDB.AddParametr(STER,false,true,true,"Typ obwodu",new int[]{0,1},new String[]{"Sezonowy","Całoroczny"},MR208_M3P.PAR_CO3_TYP);
    SerwerMDB.setParametrHelp(SM_CO3_TYPCO,"Typ obwodu CO.");
    SM_CO3_PRIOR=SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO3_PRIOR);
    SerwerMDB.setParametrHelp(SM_CO3_PRIOR,"Priorytet ładowania CWU.");
    SM_CO3_TYPREG=SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",new int[]{0,1},new String[]{"Pogodowa","Stałowartościowa"},MR208_M3P.PAR_CO3_TYPREG);
    SerwerMDB.setParametrHelp(SM_CO3_TYPREG,"Typ regulacji w obwodzie CO.");
    SM_CO3_REGPOK=SerwerMDB.AddParametr(STER,true,true,true,"Regulacja pokojowa",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CO3_REGPOK);
    SerwerMDB.setParametrHelp(SM_CO3_REGPOK,"Zezwolenie na regulację pokojową.");
    SM_CO3_WSPREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik redukcji","%",MR208_M3P.PAR_CO3_WSPRED,0,90,0);
    SerwerMDB.setParametrHelp(SM_CO3_WSPREDUKCJI,"Współczynnik redukcji temperatury zasilania.");
    SM_CO3_CZASREDUKCJI=SerwerMDB.AddParametr(STER,true,true,true,"Czas redukcji","min",MR208_M3P.PAR_CO3_CZASRED,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO3_CZASREDUKCJI,"Czas pracy ze zredukowaną temperaturą.");
    SM_CO3_T_WYLPCO=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",MR208_M3P.PAR_CO3_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CO3_T_WYLPCO,"Czas wybiegu pompy obiegowej CO.");
    SM_CO3_WSPKOR=SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik korekcji","",MR208_M3P.PAR_CO3_WSPKOR,0,9,0);
    SerwerMDB.setParametrHelp(SM_CO3_WSPKOR,"Współczynnik korekcji temperatury zasilania od zmierzonej temperatury wewnętrznej.");
    SM_CO3_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",MR208_M3P.PAR_CO3_DELTA,0,20,0);
    SerwerMDB.setParametrHelp(SM_CO3_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");
    SM_CO3_TMIN=SerwerMDB.AddParametr(STER,true,true,true,"Minimalna temp. CO","°C",MR208_M3P.PAR_CO3_TMIN,0,50,0);
    SerwerMDB.setParametrHelp(SM_CO3_TMIN,"Minimalna temperatura wody instalacyjnej.");
    SM_CO3_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",MR208_M3P.PAR_CO3_TMAX,5,90,0);
    SerwerMDB.setParametrHelp(SM_CO3_TMAX,"Maksymalna temperatura wody instalacyjnej.");
    SM_CO3_TPS=SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",MR208_M3P.PAR_CO3_TPS,1,999,0);
    SerwerMDB.setParametrHelp(SM_CO3_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");
    SM_CO3_WZM=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",MR208_M3P.PAR_CO3_WZMOCPI,2,15,0);
    SerwerMDB.setParametrHelp(SM_CO3_WZM,"Wzmocnienie regulatora PI.");
    SM_CO3_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},MR208_M3P.PAR_CO3_STATUS);
    SerwerMDB.setParametrHelp(SM_CO3_STATUS,"Status obwodu.");
    SM_CO3_NR_CZUJNIKA=SerwerMDB.AddParametr(STER,true,true,true,"Numer czujnika","",MR208_M3P.PAR_CO3_NUMER,0,7,0);
    SerwerMDB.setParametrHelp(SM_CO3_NR_CZUJNIKA,"Numer czujnika bezprzewodowego lub cyfrowego.");
    SM_CO3_ZDS=SerwerMDB.AddParametr(STER,true,true,true,"Zadajnik",new int[]{0,1,2},new String[]{"Eko","Kmf","Kmf+Eko"},MR208_M3P.PAR_CO3_ZDS);
    SerwerMDB.setParametrHelp(SM_CO3_ZDS,"Wykorzystanie zadajnika.");
    //OBIEG CT
    SM_CT_TZAD=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CT","°C",MR208_M3P.PAR_CT_TZAD,50,900,1);
    // CT entries: a setpoint of 50 to 900 like the CO setpoints, a maximum of 5 to 90, pump
    // overrun time and status.
    SerwerMDB.setParametrHelp(SM_CT_TZAD,"Zadana wartość temperatury zasilania na potrzeby obwodu CT.");
    SM_CT_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CT","°C",MR208_M3P.PAR_CT_TMAX,5,90,0);
    SerwerMDB.setParametrHelp(SM_CT_TMAX,"Maksymalna temperatura na zasilaniu obwodu CT.");
    SM_CT_T_WYLPCT=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",MR208_M3P.PAR_CT_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CT_T_WYLPCT,"Czas wybiegu pompy obiegowej CT.");
    SM_CT_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},MR208_M3P.PAR_CT_STATUS);
    SerwerMDB.setParametrHelp(SM_CT_STATUS,"Status obwodu.");

    //OBIEG CWU
    SM_CWU_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",MR208_M3P.PAR_CWU_TEKO,5,70,0);
    // The CWU economy limit of 5 to 70 and comfort limit of 5 to 90 are only initial.
    // AktualizacjaZakresowKomponentow caps both at the controller's PAR_CWU_TMAX without scaling,
    // for example 5 to 60 for a maximum of 60.
    SerwerMDB.setParametrHelp(SM_CWU_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury CWU.");
    SM_CWU_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",MR208_M3P.PAR_CWU_TKMF,5,90,0);
    SerwerMDB.setParametrHelp(SM_CWU_TKMF,"Zadana wartość komfortowej temperatury CWU.");
    // Disinfection states are 0 off, 1 on and 2 automatic; both 1 and 2 enable the two
    // disinfection entries that follow.
    SM_CWU_DEZYNF=SerwerMDB.AddParametr(STER,false,true,true,"Dezynfekcja",new int[]{0,1,2},new String[]{"Wyłączona","Załączona","Automatycznie"},MR208_M3P.PAR_CWU_DEZYNF);
    SerwerMDB.setParametrHelp(SM_CWU_DEZYNF,"Dezynfekcja instalacji CWU.");
    SM_CWU_DEZDNI=SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (co ile dni)","dni",MR208_M3P.PAR_CWU_DEZDNI,0,99,0);
    SerwerMDB.setParametrHelp(SM_CWU_DEZDNI,"Interwał kolejnych programów dezynfekcji CWU realizowanych w trybie automatycznym.");
    // Start hour 0 to 23, with final argument 3, the same as the clock hour entry.
    SM_CWU_DEZCZAS=SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (czas rozpoczęcia)","godz",MR208_M3P.PAR_CWU_DEZCZAS,0,23,3);
    SerwerMDB.setParametrHelp(SM_CWU_DEZCZAS,"Godznia rozpoczęcia programu dezynfekcji CWU realizowanego w trybie automatycznym.");
    SM_CWU_HIST=SerwerMDB.AddParametr(STER,true,true,true,"Histereza","°C",MR208_M3P.PAR_CWU_HIST,1,9,0);
    SerwerMDB.setParametrHelp(SM_CWU_HIST,"Histereza regulacji CWU.");
    SM_CWU_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CWU","°C",MR208_M3P.PAR_CWU_TMAX,5,90,0);
    SerwerMDB.setParametrHelp(SM_CWU_TMAX,"Maksymalna temperatura w zasobniku CWU.");
    SM_CWU_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Przewyższenie","°C",MR208_M3P.PAR_CWU_DELTA,0,30,0);
    SerwerMDB.setParametrHelp(SM_CWU_DELTA,"Wymagane przewyższenie temperatury zasilania nad zadaną temperaturą CWU.");
    SM_CWU_TWYL=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",MR208_M3P.PAR_CWU_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CWU_TWYL,"Czas wybiegu pompy ładującej CWU.");
    SM_CWU_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},MR208_M3P.PAR_CWU_STATUS);
    SerwerMDB.setParametrHelp(SM_CWU_STATUS,"Status obwodu.");

    //OBIEG KCCW
    SM_CCW_TZAL=SerwerMDB.AddParametr(STER,true,true,true,"Czas załączenia CCW","min",MR208_M3P.PAR_CCW_T_ZAL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CCW_TZAL,"Czas załączenia pompy cyrkulacji CWU.");
    SM_CCW_TWYL=SerwerMDB.AddParametr(STER,true,true,true,"Czas wyłączenia CCW","min",MR208_M3P.PAR_CCW_T_WYL,0,99,0);
    SerwerMDB.setParametrHelp(SM_CCW_TWYL,"Czas wyłączenia pompy cyrkulacji CWU.");
    //PROGRAM OBIEG
    SM_PRG_OBW=SerwerMDB.AddParametr(STER,false,true,true,"Obwód",new int[]{0,1,2,3,4},new String[]{"CO1","CO2","CO3","CWU","CCW"},MR208_M3P.PROG_OBW);
    // Circuit selector 0 to 4, for CO1, CO2, CO3, CWU and CCW in that order.
    SerwerMDB.setParametrHelp(SM_PRG_OBW,"Obwód dla którego wyświetlany jest program dobowy.");
    //PROGRAM DZIEN WYBOR
    SM_PRG_DZIEN=SerwerMDB.AddParametr(STER,false,true,true,"Dzień tygodnia",new int[]{0,1,2,3,4,5,6},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},MR208_M3P.PROG_DZIEN);
    SerwerMDB.setParametrHelp(SM_PRG_DZIEN,"Dzień tygodnia na który wyświetlany jest program dobowy.");
    //PROGRAM KOPIOWANIE
    SM_PRG_COPY=SerwerMDB.AddParametr(STER,false,true,true,"Kopiowanie programu",new int[]{0,1,2,3,4,5,6,7},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela","Wybierz dzień tygodnia"},MR208_M3P.PROG_COPY);
    // Value 7 is not a day; its label asks the user to pick one. Values 0 to 6 are the copy
    // targets.
    SerwerMDB.setParametrHelp(SM_PRG_COPY,"Wybór dnia tygodnia do którego będzie skopiowany wyświetlany program dobowy.");
    //PROGRAM PRZEDZIAŁY
    SM_PRG_GODZ1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - godziny",":",MR208_M3P.PROG_GODZ1,0,24,3);
    // Interval entries pass false as the third flag. Hours accept 0 to 24 while minutes stop at
    // 59, so a bound of 24:00 can be entered.
    SerwerMDB.setParametrHelp(SM_PRG_GODZ1,"Godziny początku I przedziału czasowego.");
    SM_PRG_MIN1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - minuty","",MR208_M3P.PROG_MIN1,0,59,3);
    SerwerMDB.setParametrHelp(SM_PRG_MIN1,"Minuty początku I przedziału czasowego.");
    SM_PRG_GODZ2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - godziny",":",MR208_M3P.PROG_GODZ2,0,24,3);
    SerwerMDB.setParametrHelp(SM_PRG_GODZ2,"Godziny końca I przedziału czasowego.");
    SM_PRG_MIN2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - minuty","",MR208_M3P.PROG_MIN2,0,59,3);
    SerwerMDB.setParametrHelp(SM_PRG_MIN2,"Minuty końca I przedziału czasowego.");
    SM_PRG_GODZ3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - godziny",":",MR208_M3P.PROG_GODZ3,0,24,3);
    SerwerMDB.setParametrHelp(SM_PRG_GODZ3,"Godziny początku II przedziału czasowego.");
    SM_PRG_MIN3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - minuty","",MR208_M3P.PROG_MIN3,0,59,3);
    SerwerMDB.setParametrHelp(SM_PRG_MIN3,"Minuty początku II przedziału czasowego.");
    SM_PRG_GODZ4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - godziny",":",MR208_M3P.PROG_GODZ4,0,24,3);
    SerwerMDB.setParametrHelp(SM_PRG_GODZ4,"Godziny końca II przedziału czasowego.");
    SM_PRG_MIN4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - minuty","",MR208_M3P.PROG_MIN4,0,59,3);
    SerwerMDB.setParametrHelp(SM_PRG_MIN4,"Minuty końca II przedziału czasowego.");
    // SERWIS-ZEGAR
    GODZINY=SerwerMDB.AddParametr(STER,false,true,false,"Czas-godziny"," :",MR208_M3P.GODZINY,0,23,3);
    // GODZINY, MINUTY and DZIEN receive parameter indices here, replacing their start value of 0;
    // they do not hold the time itself.
    SerwerMDB.setParametrHelp(GODZINY,"Godziny bieżącego czasu dnia.");
    MINUTY =SerwerMDB.AddParametr(STER,false,true,false,"Czas-minuty","",MR208_M3P.MINUTY,0,59,3);
    SerwerMDB.setParametrHelp(MINUTY,"Minuty bieżącego czasu dnia.");
    DZIEN  =SerwerMDB.AddParametr(STER,false,true,false,"Dzień",new int[]{0,1,2,3,4,5,6},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},MR208_M3P.DZIEN_TYG);
    SerwerMDB.setParametrHelp(DZIEN,"Bieżący dzień tygodnia.");
    // Mode 0 is Lato, 1 is Zima and 2 is Auto. The threshold for the Auto switch is the next
    // entry, SM_TEMP_ZL, limited to 5 to 35.
    SM_TRYB_LZA=SerwerMDB.AddParametr(STER,false,true,true,"Tryb Zima/Lato",new int[]{0,1,2},new String[]{"Lato","Zima","Auto"},MR208_M3P.PAR_TRYB);
    SerwerMDB.setParametrHelp(SM_TRYB_LZA,"Tryb pracy regulatora. Opcja Auto powoduje automatyczną zminę trybu Zima/Lato w zależności od średniej temperatury zewnętrznej.");
    SM_TEMP_ZL=SerwerMDB.AddParametr(STER,false,true,true,"Temp. progu Zima/Lato","°C",MR208_M3P.PAR_TPROGZ_L,5,35,0);
    SerwerMDB.setParametrHelp(SM_TEMP_ZL,"Temperatura progu zmiany trybu Zima/Lato.");
    // Read-only current mode with five labelled states, including the two Auto variants and
    // Lato(Ochrona). No help text is set for it or for the next entry.
    D_STAN_ZL=SerwerMDB.AddParametr(STER,false,false,true,"Bieżący tryb Zima/Lato",new int[]{0,1,2,3,4},new String[]{"Lato","Zima","Lato(Auto)","Zima(Auto)","Lato(Ochrona)"},MR208_M3P.D_STAN_ZL);
    // The current-program list has six states, three more than SM_PRG offers, so disinfection,
    // fast CWU heating and an active CtrAL input can also be reported.
    D_LISTA_PRG=SerwerMDB.AddParametr(STER,false,false,true,"Bieżący program",new int[]{0,1,2,3,4,5},new String[]{"Ferie","Tygodniowy","Party","Dezynfekcja","Szybkie grzanie CWU","Aktywne wejście CtrAL"},MR208_M3P.D_LISTA_PRG);
    //PRACA PROGRAM
    SM_PRG=SerwerMDB.AddParametr(STER,false,true,true,"Program pracy",new int[]{0,1,2},new String[]{"Ferie","Tygodniowy","Party"},MR208_M3P.PAR_PRG);
    // Program 0 is Ferie, 1 Tygodniowy and 2 Party. AktualizacjaKomponentow shows SM_DNI only for
    // 0.
    SerwerMDB.setParametrHelp(SM_PRG,"Program pracy regulatora.");
    //PRACA DNI
    SM_DNI=SerwerMDB.AddParametr(STER,false,true,true,"Czas trwania programu Ferie","dni",MR208_M3P.PAR_DNI,0,90,0);
    // Length of the Ferie program, 0 to 90 days.
    SerwerMDB.setParametrHelp(SM_DNI,"Ilość dni obowiązywania programu Ferie.");
    //PRACA ON/OFF
    SM_CWU_SZYBKIE_GRZ=SerwerMDB.AddParametr(STER,false,true,true,"Szybkie podgrzanie CWU",new int[]{0,1},new String[]{"Nie","Tak"},MR208_M3P.PAR_CWU_SZYBKIE_GRZ);
    // Enabled only when CWU is configured.
    SerwerMDB.setParametrHelp(SM_CWU_SZYBKIE_GRZ,"Funkcja szybkiego podgrzania zasobnika CWU.");
    //PArametry MIN i MAX zasilania
    SM_TMINZAS=SerwerMDB.AddParametr(STER,true,true,true,"Temp. min zasilania","°C",MR208_M3P.PAR_TMINZAS,5,70,0);
    // Both limits follow KONF_CZUJNIKTZAS in AktualizacjaKomponentow, as SM_TZAS does.
    SerwerMDB.setParametrHelp(SM_TMINZAS,"Minimalna temperatura zasilania.");
    SM_TMAXZAS=SerwerMDB.AddParametr(STER,true,true,true,"Temp. max zasilania","°C",MR208_M3P.PAR_TMAXZAS,5,90,0);
    SerwerMDB.setParametrHelp(SM_TMAXZAS,"Maksymalna temperatura zasilania.");

    }
        catch(Exception err){
            // Only the method name is logged, not the exception. Fields after the failing call
            // keep their literal values.
            log("ERROR init_parametryMDB");
        }
    }

    public void init_WizualKomponent()
    {
    }
    /////////////////////////////////////////////////

    //INICJALIZACJA PANELI PARAMETROW

    ////////////////////////////////////////////////////
    public void init_panele()
    {
       // Builds panel 0 in one of two forms, settings panels 1 to 9, and panels 10 to 12 through
       // helpers. Each widget comes from SerwerMDB.getParametr with an index set by
       // init_parametryMDB, and entries are grouped into Kolumna1 to Kolumna3. One try covers
       // everything, so an exception stops all later panels, including the chart, fault and status
       // panels at the end.
       try
       {
           // Non-basic mode shows a picture-based panel; basic mode shows the raw inputs and
           // outputs instead.
           if(!TRYB_BASIC)
           {

                // Non-basic panel 0 holds a WizualPanel loaded from grafika.dat and a background
                // picture, sized 15 pixels narrower and 40 shorter than the panel.
                PanelWizualizacji=new JParamPanel(0,false,false,"Wizualizacja");
                PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
                PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
                PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
                PanelWizualizacji.setVisible(true);
                PanelWizualizacji.SetNazwa("Układ technologiczny");
                oknoWizual=new WizualPanel("grafika.dat","rx910_smart_tech.jpg");
                oknoWizual.setMaximumSize(new Dimension(ROZ_PGRAF_W-15,ROZ_PGRAF_H-40));
                oknoWizual.setMinimumSize(new Dimension(ROZ_PGRAF_W-15,ROZ_PGRAF_H-40));
                oknoWizual.setPreferredSize(new Dimension(ROZ_PGRAF_W-15,ROZ_PGRAF_H-40));
                PanelWizualizacji.add(oknoWizual);
           }
           else
           {
               // Basic panel 0 lists temperatures in column 1, the two inputs in column 2 and the
               // outputs in column 3. AktualizacjaKomponentow later disables the entries the
               // configuration does not use.
               PanelWizualizacji=new JParamPanel(0,false,true,"Stan wej/wyj");
               PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
               PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
               PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGRAF_W,ROZ_PGRAF_H));
               PanelWizualizacji.setVisible(true);
               PanelWizualizacji.SetNazwa("Stan wejść i wyjść");
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TZEW));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TZAS));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TCO1));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TWE1));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TCO2));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TWE2));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TCO3));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TWE3));
               PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(SM_TCWU));

               PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(SM_WEFERIE));
               PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(SM_WECT));

               // The shared pump entry is listed alongside the three separate pumps;
               // AktualizacjaKomponentow enables either the shared one or the separate ones.
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_PCO));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_P1));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_ZCO1));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_P2));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_ZCO2));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_P3));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_ZCO3));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_PCWU));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_PCCW));
               PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(SM_WY_PCT));
           }
     //zegar
           SMPanelZegarTryb=new JParamPanel(1,false,true,"Tryb");
           // Tryb panel: program, Ferie length, fast heating, seasonal mode and threshold go in
           // column 1, and the two read-only states in column 3; column 2 stays empty.
           SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(SM_PRG));
           SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(SM_DNI));
           SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_SZYBKIE_GRZ));
           SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(SM_TRYB_LZA));
           SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(SM_TEMP_ZL));
           SMPanelZegarTryb.Kolumna3.add(SerwerMDB.getParametr(D_STAN_ZL));
           SMPanelZegarTryb.Kolumna3.add(SerwerMDB.getParametr(D_LISTA_PRG));
     //co1
           log("Panel nastawy CO1 ");
           // CO1 panel 2 puts room and curve setpoints in column 1, regulation settings in column
           // 2, and actuator, gain, status, sensor and ZDS in column 3. The CO2 and CO3 panels
           // below use the same layout.
           SMPanelNastawyCO1=new JParamPanel(2,false,true,"Nastawy CO1");
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_TEKO));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_TKMF));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_TFER));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_KRZYWA));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_PRZESKRZ));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_TZADCO));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_TYPCO));
           SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(SM_CO1_PRIOR));

           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_TYPREG));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_REGPOK));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_WSPREDUKCJI));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_CZASREDUKCJI));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_T_WYLPCO));

           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_WSPKOR));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_DELTA));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_TMIN));
           SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(SM_CO1_TMAX));

           SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(SM_CO1_TPS));
           SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(SM_CO1_WZM));
           SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(SM_CO1_STATUS));
           SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(SM_CO1_NR_CZUJNIKA));
           SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(SM_CO1_ZDS));

    //co2
           SMPanelNastawyCO2=new JParamPanel(3,false,true,"Nastawy CO2");
           // Panel 3 is for CO2; AktualizacjaKomponentow shows its key only when KONF_CO2 is not
           // 0.
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_TEKO));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_TKMF));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_TFER));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_KRZYWA));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_PRZESKRZ));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_TZADCO));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_TYPCO));
           SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(SM_CO2_PRIOR));

           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_TYPREG));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_REGPOK));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_WSPREDUKCJI));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_CZASREDUKCJI));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_T_WYLPCO));

           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_WSPKOR));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_DELTA));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_TMIN));
           SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(SM_CO2_TMAX));

           SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(SM_CO2_TPS));
           SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(SM_CO2_WZM));
           SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(SM_CO2_STATUS));
           SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(SM_CO2_NR_CZUJNIKA));
           SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(SM_CO2_ZDS));
     //co3
           SMPanelNastawyCO3=new JParamPanel(4,false,true,"Nastawy CO3");
           // Panel 4 is for CO3; its key is shown only when KONF_CO3 is not 0.
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_TEKO));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_TKMF));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_TFER));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_KRZYWA));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_PRZESKRZ));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_TZADCO));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_TYPCO));
           SMPanelNastawyCO3.Kolumna1.add(SerwerMDB.getParametr(SM_CO3_PRIOR));

           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_TYPREG));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_REGPOK));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_WSPREDUKCJI));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_CZASREDUKCJI));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_T_WYLPCO));

           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_WSPKOR));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_DELTA));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_TMIN));
           SMPanelNastawyCO3.Kolumna2.add(SerwerMDB.getParametr(SM_CO3_TMAX));

           SMPanelNastawyCO3.Kolumna3.add(SerwerMDB.getParametr(SM_CO3_TPS));
           SMPanelNastawyCO3.Kolumna3.add(SerwerMDB.getParametr(SM_CO3_WZM));
           SMPanelNastawyCO3.Kolumna3.add(SerwerMDB.getParametr(SM_CO3_STATUS));
           SMPanelNastawyCO3.Kolumna3.add(SerwerMDB.getParametr(SM_CO3_NR_CZUJNIKA));
           SMPanelNastawyCO3.Kolumna3.add(SerwerMDB.getParametr(SM_CO3_ZDS));
    //ct
           SMPanelNastawyCT=new JParamPanel(5,false,true,"Nastawy CT");
           // Panel 5 is for CT and uses a single column; its key is shown only when KONF_UKLAD is
           // 1.
           SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(SM_CT_TZAD));
           SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(SM_CT_TMAX));
           SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(SM_CT_T_WYLPCT));
           SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(SM_CT_STATUS));
     //cwu
           SMPanelNastawyCWU=new JParamPanel(6,false,true,"Nastawy CWU");
           // Panel 6 is for CWU: setpoints and disinfection go in column 1, and delta, hysteresis,
           // maximum, overrun and status in column 2.
           SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_TEKO));
           SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_TKMF));
           SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_DEZYNF));
           SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_DEZCZAS));
           SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(SM_CWU_DEZDNI));

           SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(SM_CWU_DELTA));
           SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(SM_CWU_HIST));
           SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(SM_CWU_TMAX));
           SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(SM_CWU_TWYL));
           SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(SM_CWU_STATUS));
    //cwu pompa
           SMPanelNastawyCCW=new JParamPanel(7,true,true,"Nastawy CCW");
           // Panel 7 is for CCW. It and panel 9 are the only settings panels built with true as
           // the first flag.
           SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(SM_CCW_TZAL));
           SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(SM_CCW_TWYL));
    //PROGRAM
           SMPanelProgramow=new JProgramPanel(8,"Programy",false,true,SM_PRG_OBW,SM_PRG_DZIEN);
           // Panel 8 takes the circuit and day selectors in its constructor, then two intervals as
           // start hour, start minute, end hour, end minute, then the copy selector.
           SMPanelProgramow.AddPrzedzial1(SM_PRG_GODZ1,SM_PRG_MIN1,SM_PRG_GODZ2,SM_PRG_MIN2);
           SMPanelProgramow.AddPrzedzial2(SM_PRG_GODZ3,SM_PRG_MIN3,SM_PRG_GODZ4,SM_PRG_MIN4);
           SMPanelProgramow.AddKopiowanie(SM_PRG_COPY);

     //PARAMETRY
           SMPanelParametry=new JParamPanel(9,true,true,"Parametry");
           // Panel 9 holds the minimum and maximum supply temperatures.
           SMPanelParametry.Kolumna1.add(SerwerMDB.getParametr(SM_TMINZAS));
           SMPanelParametry.Kolumna1.add(SerwerMDB.getParametr(SM_TMAXZAS));
    //wykresy czasowe
           InitPanelWykresowCzasowych(10);
           // Panels 10, 11 and 12 continue the numbering. The averages, parameter-change and
           // thermometer panels are not built here.
           InitPanelAwarii(11);
           InitPanelStatusu(12);
        }
        catch(Exception ex)
        {
            // The exception is logged; panels after the failing line stay null.
            log("ERROR init_panele "+ex);
        }


    }

    /**
     * Builds the time-chart panel with the given number. On failure the field keeps its previous
     * value and the error is logged.
     */
    public static void InitPanelWykresowCzasowych(int ind){
        try{
        PanelWykresowCzasowych=new JWykresCzasowyPanel(ind,false,false,"Wykresy dobowe");
        }
        catch(Exception ex){
            log("ERROR init_panel_wykresow_czasowych "+ex);
        }
    }
    /**
     * Builds panel 11 with three thermometers, outdoor, CO and indoor, one per column. All three
     * share the -30 to 50 axis, blue foreground, a one-decimal value shown in the bulb and Celsius
     * units, but each has its own bands. init_panele does not call this method, and until it runs,
     * PanelCzujnikow and the thermometers are null.
     */
    public static void InitPanelTermometrow(){
        try
        {
        PanelCzujnikow=new JWykresPanel(11,false,true,"Temperatury");
        thermoTzew= new JThermometer();
        thermoTzew.addSubtitle("Temp zewnętrzna");
        thermoTzew.setValueFormat(new DecimalFormat("#0.0"));
        // The axis spans -30 to 50 degrees on every thermometer, including the CO one.
        thermoTzew.setRange(-30.0D, 50D);
        thermoTzew.setValueLocation(ThermometerPlot.BULB);
        thermoTzew.setBackground(KOLOR_TLA);
        thermoTzew.setForeground(Color.blue);
        // A null outline paint draws no outline around the thermometer.
        thermoTzew.setOutlinePaint(null);
        thermoTzew.setUnits(ThermometerPlot.UNITS_CELCIUS);
        thermoTzew.setShowValueLines(true);
        // With following turned off, the axis stays on the full -30 to 50 range instead of zooming
        // to the band the value falls in.
        thermoTzew.setFollowDataInSubranges(false);
        // Bands 0, 1 and 2 are ThermometerPlot's normal, warning and critical ranges, each wider
        // than the one before: outdoor normal 10 to 29, warning 5 to 33, critical -10 to 37.
        thermoTzew.setSubrangeInfo(0, 10D, 29D);
        thermoTzew.setSubrangeInfo(1, 5D, 33D);
        thermoTzew.setSubrangeInfo(2, -10D, 37D);
        thermoTco= new JThermometer();
        thermoTco.addSubtitle("Temp co");
        thermoTco.setValueFormat(new DecimalFormat("#0.0"));
        thermoTco.setRange(-30.0D, 50D);
        thermoTco.setValueLocation(ThermometerPlot.BULB);
        thermoTco.setBackground(KOLOR_TLA);
        thermoTco.setForeground(Color.blue);
        thermoTco.setOutlinePaint(null);
        thermoTco.setUnits(ThermometerPlot.UNITS_CELCIUS);
        thermoTco.setShowValueLines(true);
        thermoTco.setFollowDataInSubranges(false);
        // CO bands: normal 20 to 35, warning 15 to 40, critical 10 to 45.
        thermoTco.setSubrangeInfo(0, 20D, 35D);
        thermoTco.setSubrangeInfo(1, 15D, 40D);
        thermoTco.setSubrangeInfo(2, 10D, 45D);
        thermoTwew= new JThermometer();
        thermoTwew.addSubtitle("Temp wewnętrzna");
        thermoTwew.setValueFormat(new DecimalFormat("#0.0"));
        thermoTwew.setRange(-30.0D, 50D);
        thermoTwew.setValueLocation(ThermometerPlot.BULB);
        thermoTwew.setBackground(KOLOR_TLA);
        thermoTwew.setForeground(Color.blue);
        thermoTwew.setOutlinePaint(null);
        thermoTwew.setUnits(ThermometerPlot.UNITS_CELCIUS);
        thermoTwew.setShowValueLines(true);
        thermoTwew.setFollowDataInSubranges(false);
        // Indoor bands: normal 19 to 26, warning 17 to 30, critical 15 to 35.
        thermoTwew.setSubrangeInfo(0, 19D, 26D);
        thermoTwew.setSubrangeInfo(1, 17D, 30D);
        thermoTwew.setSubrangeInfo(2, 15D, 35D);
        // Column 1 holds outdoor, column 2 CO and column 3 indoor.
        PanelCzujnikow.Kolumna1.add(thermoTzew);
        PanelCzujnikow.Kolumna2.add(thermoTco);
        PanelCzujnikow.Kolumna3.add(thermoTwew);
        log("PanelCzujnikow");
        }
        catch(Exception ex){
            log("ERROR init_panel_termometrow "+ex);
        }
    }
    /**
     * Builds the averages panel with the given number; on failure it only logs, and the field
     * keeps its previous value.
     */
    public static void InitPanelWykresowSrednich(int ind){
        try{
        PanelWykresowSrednich=new JWykresSrednichPanel(ind,false,false,"Średnie");
        }
        catch(Exception ex){
            log("ERROR init_panel_wykresow_srednich "+ex);
        }
    }
    /**
     * Builds the parameter-change panel with the given number; a failure is logged under the
     * averages-panel message text.
     */
    public static void InitPanelZmianyParametrow(int ind){
        try{
        PanelZmianyParametrow =new JZmianyParametrowPanel(ind,true,false,"Odczyt zmian");
        }
        catch(Exception ex){
            log("ERROR init_panel_wykresow_srednich "+ex);
        }
    }

    /**
     * Builds the fault panel; init_panele gives it number 11. A failure is logged and the field
     * keeps its previous value.
     */
    public static void InitPanelAwarii(int ind){
        try{
        PanelAwarii=new JAwariaPanel(ind,true,false,"Odczyt awarii");
        }
        catch(Exception ex){
            log("ERROR init_panel_wykresow_srednich "+ex);
        }
    }
     /**
      * Builds the status panel; init_panele gives it number 12. AktualizacjaPaneli refreshes it
      * only while it is visible.
      */
     public static void InitPanelStatusu(int ind){
        try{
        PanelOdczytuStatusu=new JOdczytuStatusPanel(ind,true);
        }
        catch(Exception ex){
            log("ERROR init_panel_wykresow_srednich "+ex);
        }
    }

    ////////////////////

    public static String GetNazwaTemperatury2(int index)
    {
        String nazwa="";
        if(index>PanelWykresowCzasowych.LiczbaWczytanychTemperatur) return "";
        nazwa.indexOf(",");
        return nazwa;
    }
    public static void OdczytListyTemperatur()
    {

        try
        {
            // Asks for the name and archive flag of every register of this controller's type. The
            // table name is rejestry_ followed by STEROWNIKI[STER].Typ, so STER must index a
            // registered controller.
            String Pytanie="SELECT nazwa,archiwizacja FROM rejestry_"+SerwerMDB.STEROWNIKI[STER].Typ;
            // The request is queued, not run here. Its third argument, 205, is the function code
            // that ObslugaFunkcjiDB maps to OdczytListyTemperaturDB, which reads the answer from
            // GLOBAL_CRS.
            SerwerMDB.AddRozkaz(new USERRozkaz(0,200,205,Pytanie));
        }
        catch (Exception ex)
        {
            log("ERROR OdczytListyTemperatur "+ex);
        }
    }
    /**
     * Reads the answer to OdczytListyTemperatur from SerwerMDB.GLOBAL_CRS, keeps registers whose
     * archive column is 1, hands their names to both chart panels and closes the result set.
     * Returns true once the rows are read, false if reading throws. When ObslugaFunkcjiDB calls it
     * for code 205, it runs on the worker thread, inside the lock on GLOBAL_CRS.
     */
    public static boolean OdczytListyTemperaturDB()
    {

      int index=0;
      boolean Stat=false;
      String Temperatury="";
      // Room for 256 archived names. A 257th throws ArrayIndexOutOfBoundsException; the outer
      // catch logs it, the result stays false and the panels are not updated.
      String[]temp=new String[256];
        try
        {
                LabelStatus.setText("Odczyt listy temperatur...");
                log("odp...");
                // Column 1 is the name and column 2 the archive flag. Example: rows (TZEW,1),
                // (TCO,0), (TCWU,1) give temp {"tzew","tcwu"}, index 2 and Temperatury
                // "tzew,tcwu," with a trailing comma.
                while(SerwerMDB.GLOBAL_CRS.next())
                {
                    // tylko rejestry z wlaczona archiwizacja
                    if(SerwerMDB.GLOBAL_CRS.getInt(2)==1)
                     {
                            // Names are lowercased before storage, so the chart panels see
                            // lower-case names whatever case the table holds.
                            temp[index]=SerwerMDB.GLOBAL_CRS.getString(1).toLowerCase();
                            Temperatury=Temperatury+temp[index]+",";
                           index=index+1;
                      }
                 }
            // A failure while handing the list to the panels is logged here and does not clear the
            // result.
            try{
                PanelWykresowCzasowych.LiczbaWczytanychTemperatur=index;
                PanelWykresowCzasowych.TemperaturyWykresowCzasowych=Temperatury;
                PanelWykresowSrednich.AktualizacjaListy(temp,index);
           }
            catch(Exception ex1){log("error "+ex1);}
            log("wczytano "+index+" temperatury "+Temperatury);
            // Set before the two chart keys are enabled. An exception while enabling them, such as
            // one from a missing averages panel, is logged by the outer catch, and the method
            // still returns true.
            Stat=true;
            PanelWykresowCzasowych.KL_PARAM.setEnabled(true);
            PanelWykresowSrednich.KL_PARAM.setEnabled(true);

        }
        catch (Exception ex)
        {
            log("ERROR OdczytListyTemperatur "+ex);
        }
        try{
        // The result set is closed on every path, including after a failed read; a failure to
        // close is ignored.
        SerwerMDB.GLOBAL_CRS.close();
        }
        catch(Exception err){}
        log("OdczytListyTemperaturDB "+Stat);
        return Stat;

    }

    /////////////////////////////

    //OBSLUGA AKTUALNEGO PANELU

    /////////////////////////////

    public static void AktualizacjaProgramow()
    {

    try
       {
                  // Only the four hour registers are read from the controller and passed to the
                  // program window; the minute registers are not read here.
                  SMPanelProgramow.OknoProgramu.setValue(SerwerMDB.getValue(STER,MR208_M3P.PROG_GODZ1),SerwerMDB.getValue(STER,MR208_M3P.PROG_GODZ2),SerwerMDB.getValue(STER,MR208_M3P.PROG_GODZ3),SerwerMDB.getValue(STER,MR208_M3P.PROG_GODZ4));
        }
        catch(Exception ex)
        {

            log("ERROR AktualizacjaProgramow "+ex);
        }
   }
   public static void  AktualizacjaPaneli()
   {
     try
        {
          // Refreshes the status panel only while it is visible. If the panel was never built, the
          // NullPointerException is caught and logged.
          if(PanelOdczytuStatusu.isVisible())
              PanelOdczytuStatusu.Aktualizacja(true);
        }
        catch(Exception ex)
          {

              log("ERROR AktualizacjaPaneli "+ex);
         }
    }
    /**
     * Reads the controller's configuration registers and current settings, enables or disables
     * parameters through setParametrStatus, shows or hides settings-panel keys, and finally
     * narrows setpoint ranges. Most entries get an explicit state in both branches, so calling
     * this again after a configuration change updates them; the exceptions are noted below. Any
     * exception, for example from a null panel, ends the pass and is logged, and later entries
     * keep their previous state.
     */
    public static void AktualizacjaKomponentow()
    {
        try
        {
            log("AktualizacjaKomponentow");
            // Derived flags. Example: KONF_UKLAD 2 with KONF_CWU 1 and KONF_CCW 0 gives knfCWU
            // true, knfCCW false, knfCT false and knfCO1_3 true. KONF_UKLAD 0 leaves all four
            // false.
            boolean knfCO2=false;
            boolean knfCO3=false;
            boolean knfCWU=false;
            boolean knfCCW=false;
            boolean knfCT=false;
            boolean knfCO1_3=false;
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CO2)!=0) knfCO2=true;
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CO3)!=0) knfCO3=true;
            // CWU and CCW count as configured only in layout 2. In any other layout both stay
            // false, whatever KONF_CWU and KONF_CCW hold.
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_UKLAD)==2)
            {
               if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CWU)!=0) knfCWU=true;
               if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CCW)!=0) knfCCW=true;
            }
            // Layout 1 enables CT, and any non-zero layout selects the shared pump entry.
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_UKLAD)==1) knfCT=true;
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_UKLAD)!=0) knfCO1_3=true;
            // Only program 0 shows the Ferie length. Program 2 and any other value hide it, so the
            // case 2 branch behaves like the default.
            switch(SerwerMDB.getValue(STER,MR208_M3P.PAR_PRG))
            {
                case 0 :
                        SerwerMDB.getParametr(SM_DNI).setVisible(true);
                    break;
                case 2 :
                        SerwerMDB.getParametr(SM_DNI).setVisible(false);
                    break;
                default:
                        SerwerMDB.getParametr(SM_DNI).setVisible(false);
            }
            // The supply temperature and its two limits follow the supply-sensor configuration.
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CZUJNIKTZAS)!=0)
            {
               SerwerMDB.setParametrStatus(SM_TMINZAS,true);
               SerwerMDB.setParametrStatus(SM_TMAXZAS,true);
               SerwerMDB.setParametrStatus(SM_TZAS,true);
            }
            else
            {
               SerwerMDB.setParametrStatus(SM_TMINZAS,false);
               SerwerMDB.setParametrStatus(SM_TMAXZAS,false);
               SerwerMDB.setParametrStatus(SM_TZAS,false);
            }
             ////////////////////////////////////////
             ///INSTALACJA
             ////////////////////////////////////////
            if(knfCO1_3)
             {
                 // With a shared pump, the three separate pump entries are disabled.
                 SerwerMDB.setParametrStatus(SM_WY_PCO,true);
                 SerwerMDB.setParametrStatus(SM_WY_P1,false);
                 SerwerMDB.setParametrStatus(SM_WY_P2,false);
                 SerwerMDB.setParametrStatus(SM_WY_P3,false);
             }
             else
             {
                 SerwerMDB.setParametrStatus(SM_WY_PCO,false);
                 // P1 is enabled unconditionally in this branch; P2 and P3 are enabled only for
                 // configured circuits. When a circuit is absent, its block below disables its
                 // pump, so this branch needs no false case.
                 SerwerMDB.setParametrStatus(SM_WY_P1,true);
                 if(knfCO2)
                     SerwerMDB.setParametrStatus(SM_WY_P2,true);
                 if(knfCO3)
                     SerwerMDB.setParametrStatus(SM_WY_P3,true);

             }

            ///////////////////////////////////////////////////
            ///PARAMETRY KONFIG /////////////////////
            ///////////////////////////////////////////////////
            if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CZUJNIKTWE1)==0) //Config pogodowa Parametry ogolne
            {
               // No room sensor on CO1: room regulation, its reduction settings, correction,
               // sensor number, ZDS and the indoor temperature are all disabled.
               SerwerMDB.setParametrStatus(SM_CO1_REGPOK,false);//ok
               SerwerMDB.setParametrStatus(SM_CO1_WSPREDUKCJI,false);//ok
               SerwerMDB.setParametrStatus(SM_CO1_CZASREDUKCJI,false);//ok
               SerwerMDB.setParametrStatus(SM_CO1_WSPKOR,false);//ok
               SerwerMDB.setParametrStatus(SM_CO1_NR_CZUJNIKA,false);//ok
               SerwerMDB.setParametrStatus(SM_CO1_ZDS,false);//ok
               SerwerMDB.setParametrStatus(SM_TWE1,false);
            }
            else
            {
               SerwerMDB.setParametrStatus(SM_CO1_REGPOK,true);//ok
               SerwerMDB.setParametrStatus(SM_CO1_WSPKOR,true);//ok
               SerwerMDB.setParametrStatus(SM_CO1_NR_CZUJNIKA,true);//ok
               SerwerMDB.setParametrStatus(SM_CO1_ZDS,true);//ok
               SerwerMDB.setParametrStatus(SM_TWE1,true);
               // With a room sensor present, reduction factor and time also require PAR_CO1_REGPOK
               // to be non-zero.
               if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO1_REGPOK)!=0)
               {
                  SerwerMDB.setParametrStatus(SM_CO1_WSPREDUKCJI,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO1_CZASREDUKCJI,true);//ok
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CO1_WSPREDUKCJI,false);//ok
                  SerwerMDB.setParametrStatus(SM_CO1_CZASREDUKCJI,false);//ok
               }
            }
            // Type 0, labelled Pogodowa, uses the curve and its shift; any other type uses the
            // fixed setpoint TZADCO instead, so exactly one of the two groups is enabled.
            if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO1_TYPREG)==0)
            {
               SerwerMDB.setParametrStatus(SM_CO1_KRZYWA,true);//ok
               SerwerMDB.setParametrStatus(SM_CO1_PRZESKRZ,true);
               SerwerMDB.setParametrStatus(SM_CO1_TZADCO,false);
            }
            else
            {
               SerwerMDB.setParametrStatus(SM_CO1_KRZYWA,false);
               SerwerMDB.setParametrStatus(SM_CO1_PRZESKRZ,false);
               SerwerMDB.setParametrStatus(SM_CO1_TZADCO,true);
            }
            // CWU priority is offered only when CWU is configured; the CO2 and CO3 blocks repeat
            // this check.
            if(knfCWU)
               SerwerMDB.setParametrStatus(SM_CO1_PRIOR,true);
            else SerwerMDB.setParametrStatus(SM_CO1_PRIOR,false);
            if(knfCO2)
            {
               // CO2 configured: its panel key is shown. The CO1 panel key is not touched anywhere
               // in this method.
               Panele[SMPanelNastawyCO2.Numer].KL_PARAM.setVisible(true);
               SerwerMDB.setParametrStatus(SM_TCO2,true);
               SerwerMDB.setParametrStatus(SM_WY_ZCO2,true);
               // Same room-sensor logic as CO1, driven by KONF_CZUJNIKTWE2 and PAR_CO2_REGPOK.
               if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CZUJNIKTWE2)==0)
               {
                  SerwerMDB.setParametrStatus(SM_CO2_REGPOK,false);//ok
                  SerwerMDB.setParametrStatus(SM_CO2_WSPREDUKCJI,false);
                  SerwerMDB.setParametrStatus(SM_CO2_CZASREDUKCJI,false);
                  SerwerMDB.setParametrStatus(SM_CO2_WSPKOR,false);
                  SerwerMDB.setParametrStatus(SM_CO2_NR_CZUJNIKA,false);
                  SerwerMDB.setParametrStatus(SM_CO2_ZDS,false);
                  SerwerMDB.setParametrStatus(SM_TWE2,false);
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CO2_REGPOK,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO2_WSPKOR,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO2_NR_CZUJNIKA,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO2_ZDS,true);//ok
                  SerwerMDB.setParametrStatus(SM_TWE2,true);
                  if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO2_REGPOK)!=0)
                  {
                     SerwerMDB.setParametrStatus(SM_CO2_WSPREDUKCJI,true);
                     SerwerMDB.setParametrStatus(SM_CO2_CZASREDUKCJI,true);
                  }
                  else
                  {
                     SerwerMDB.setParametrStatus(SM_CO2_WSPREDUKCJI,false);
                     SerwerMDB.setParametrStatus(SM_CO2_CZASREDUKCJI,false);
                  }
               }
               if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO2_TYPREG)==0)
               {
                  SerwerMDB.setParametrStatus(SM_CO2_KRZYWA,true);
                  SerwerMDB.setParametrStatus(SM_CO2_PRZESKRZ,true);
                  SerwerMDB.setParametrStatus(SM_CO2_TZADCO,false);
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CO2_KRZYWA,false);
                  SerwerMDB.setParametrStatus(SM_CO2_PRZESKRZ,false);
                  SerwerMDB.setParametrStatus(SM_CO2_TZADCO,true);
               }
               if(knfCWU)
                  SerwerMDB.setParametrStatus(SM_CO2_PRIOR,true);
               else
                  SerwerMDB.setParametrStatus(SM_CO2_PRIOR,false);
            }
            else
            {
               // CO2 absent: its key is hidden and its temperatures, pump and valve are disabled.
               // Its settings keep whatever enabled state they already had.
               Panele[SMPanelNastawyCO2.Numer].KL_PARAM.setVisible(false);
               SerwerMDB.setParametrStatus(SM_TWE2,false);
               SerwerMDB.setParametrStatus(SM_TCO2,false);
               SerwerMDB.setParametrStatus(SM_WY_P2,false);
               SerwerMDB.setParametrStatus(SM_WY_ZCO2,false);
            }

            if(knfCO3)
            {
               // CO3 mirrors the CO2 block, using the CO3 registers and entries.
               Panele[SMPanelNastawyCO3.Numer].KL_PARAM.setVisible(true);
               SerwerMDB.setParametrStatus(SM_TCO3,true);
               SerwerMDB.setParametrStatus(SM_WY_ZCO3,true);
               if(SerwerMDB.getValue(STER,MR208_M3P.KONF_CZUJNIKTWE3)==0)
               {
                  SerwerMDB.setParametrStatus(SM_CO3_REGPOK,false);//ok
                  SerwerMDB.setParametrStatus(SM_CO3_WSPREDUKCJI,false);
                  SerwerMDB.setParametrStatus(SM_CO3_CZASREDUKCJI,false);
                  SerwerMDB.setParametrStatus(SM_CO3_WSPKOR,false);
                  SerwerMDB.setParametrStatus(SM_CO3_NR_CZUJNIKA,false);
                  SerwerMDB.setParametrStatus(SM_CO3_ZDS,false);
                  SerwerMDB.setParametrStatus(SM_TWE3,false);
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CO3_REGPOK,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO3_WSPKOR,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO3_NR_CZUJNIKA,true);//ok
                  SerwerMDB.setParametrStatus(SM_CO3_ZDS,true);//ok
                  SerwerMDB.setParametrStatus(SM_TWE3,true);
                  if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO3_REGPOK)!=0)
                  {
                     SerwerMDB.setParametrStatus(SM_CO3_WSPREDUKCJI,true);
                     SerwerMDB.setParametrStatus(SM_CO3_CZASREDUKCJI,true);
                  }
                  else
                  {
                     SerwerMDB.setParametrStatus(SM_CO3_WSPREDUKCJI,false);
                     SerwerMDB.setParametrStatus(SM_CO3_CZASREDUKCJI,false);
                  }
               }
               if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CO3_TYPREG)==0)
               {
                  SerwerMDB.setParametrStatus(SM_CO3_KRZYWA,true);
                  SerwerMDB.setParametrStatus(SM_CO3_PRZESKRZ,true);
                  SerwerMDB.setParametrStatus(SM_CO3_TZADCO,false);
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CO3_KRZYWA,false);
                  SerwerMDB.setParametrStatus(SM_CO3_PRZESKRZ,false);
                  SerwerMDB.setParametrStatus(SM_CO3_TZADCO,true);
               }
               if(knfCWU)
                  SerwerMDB.setParametrStatus(SM_CO3_PRIOR,true);
               else
                  SerwerMDB.setParametrStatus(SM_CO3_PRIOR,false);
            }
            else
            {
               // CO3 absent: handled the same way as an absent CO2.
               Panele[SMPanelNastawyCO3.Numer].KL_PARAM.setVisible(false);
               SerwerMDB.setParametrStatus(SM_TWE3,false);
               SerwerMDB.setParametrStatus(SM_TCO3,false);
               SerwerMDB.setParametrStatus(SM_WY_P3,false);
               SerwerMDB.setParametrStatus(SM_WY_ZCO3,false);
            }
            //CT////////////
            if(knfCT)
            {
               // The CT input and pump follow knfCT, together with the CT panel key.
               Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(true);
               SerwerMDB.setParametrStatus(SM_WECT,true);
               SerwerMDB.setParametrStatus(SM_WY_PCT,true);
            }
            else
            {
               Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(false);
               SerwerMDB.setParametrStatus(SM_WECT,false);
               SerwerMDB.setParametrStatus(SM_WY_PCT,false);
            }
            //CWU
            if(knfCWU)
            {
               // With CWU configured, its temperature, charging pump and fast heating are enabled.
               // The disinfection start hour and interval are enabled for disinfection states 1
               // and 2.
               Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(true);
               SerwerMDB.setParametrStatus(SM_TCWU,true);
               SerwerMDB.setParametrStatus(SM_WY_PCWU,true);
               SerwerMDB.setParametrStatus(SM_CWU_SZYBKIE_GRZ,true);
               if(SerwerMDB.getValue(STER,MR208_M3P.PAR_CWU_DEZYNF)!=0)
               {
                  SerwerMDB.setParametrStatus(SM_CWU_DEZCZAS,true);
                  SerwerMDB.setParametrStatus(SM_CWU_DEZDNI,true);
               }
               else
               {
                  SerwerMDB.setParametrStatus(SM_CWU_DEZCZAS,false);
                  SerwerMDB.setParametrStatus(SM_CWU_DEZDNI,false);
               }
            }
            else
            {
               // Without CWU, the key is hidden, but the disinfection entries keep their previous
               // state.
               Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(false);
               SerwerMDB.setParametrStatus(SM_TCWU,false);
               SerwerMDB.setParametrStatus(SM_WY_PCWU,false);
               SerwerMDB.setParametrStatus(SM_CWU_SZYBKIE_GRZ,false);
            }
            // Without CCW, the key is hidden and the pump is disabled. With CCW, only the pump
            // entry is enabled; unlike the CO2, CO3, CT and CWU blocks, the key's visibility is
            // left as it was.
            if(!knfCCW)
            {
               Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(false);
               SerwerMDB.setParametrStatus(SM_WY_PCCW,false);
            }
            else
               SerwerMDB.setParametrStatus(SM_WY_PCCW,true);
            // Ranges are refreshed last, after the configuration flags are applied; an earlier
            // exception in this method skips this step.
            AktualizacjaZakresowKomponentow();
       }
       catch(Exception ex)
       {
           log("AktualizacjaKomponentow "+ex);
       }
    }
    /**
     * Sets the allowed range of the CO1 and CO2 fixed setpoints to ten times the controller's
     * minimum and maximum: TMIN 20 and TMAX 80 give 200 to 800, consistent with the 50 to 900
     * limits those setpoints were registered with. The CWU economy and comfort setpoints get 5 to
     * PAR_CWU_TMAX without scaling.
     */
    public static void AktualizacjaZakresowKomponentow(){
        try{
           SerwerMDB.setParametrZakres(SM_CO1_TZADCO,10*SerwerMDB.getValue(STER,MR208_M3P.PAR_CO1_TMIN),10*SerwerMDB.getValue(STER,MR208_M3P.PAR_CO1_TMAX));

            SerwerMDB.setParametrZakres(SM_CO2_TZADCO,10*SerwerMDB.getValue(STER,MR208_M3P.PAR_CO2_TMIN),10*SerwerMDB.getValue(STER,MR208_M3P.PAR_CO2_TMAX));
            SerwerMDB.setParametrZakres(SM_CWU_TEKO,5,SerwerMDB.getValue(STER,MR208_M3P.PAR_CWU_TMAX));
            SerwerMDB.setParametrZakres(SM_CWU_TKMF,5,SerwerMDB.getValue(STER,MR208_M3P.PAR_CWU_TMAX));

        }
        catch(Exception ex)
        {log("AktualizacjaZakresowKomponentow "+ex);}

    }
    public static void DodatkoweRozkazy()
    {
    }

    /**
     * Refreshes whichever chart panels are visible and passes Odswiez on. An exception in the
     * first, such as from a missing panel, skips the second and is logged.
     */
    public static void AktualizacjaWykresow(boolean Odswiez){

          try{
          if(PanelWykresowCzasowych.isVisible())
              PanelWykresowCzasowych.Aktualizacja(Odswiez);
          if(PanelWykresowSrednich.isVisible())
              PanelWykresowSrednich.Aktualizacja(Odswiez);
          }
          catch(Exception ex)
          {log("ERROR AktualizacjaWykresow(NOWE):\n"+ex );}
    }
    public static void drawWizualPanel(){
    }
    /**
     * Clears the wait-after-close flag, stops the link with false and empties the command queue.
     * Any exception is swallowed, and no new controller is registered here.
     */
    public static void ZmianaSterownika()
    {
        try
        {
            SerwerMDB.CzekajPoZamknieciuPolaczenia=false;
            SerwerMDB.SystemStop(false);
            SerwerMDB.ClearRozkaz();

        }
        catch(Exception err){}

    }
    /**
     * If the thermometer panel is visible, sets all three thermometers to -99.9, outside their -30
     * to 50 axis. Exceptions, including those from a panel that was never built, are swallowed.
     */
    public static void CzyszczenieTermometrow(){
     try{
         if(PanelCzujnikow.isVisible()){
    thermoTzew.setValue(-99.9);
    thermoTco.setValue(-99.9);
    thermoTwew.setValue(-99.9);
    }
    }
    catch(Exception ex){}
    }
    //**************************************

    //         USTAWIENIA APLETU

    //**************************************

    /**
     * Funkcja metody startowej apletu
     */
    public void start()
    {

    }
    public void stop()
    {
    }
    /**
     * Funkcja metody niszczacej aplet
     */
    public void destroy()
    {
     // Asks the link to close through its ZamknijPolaczenieTCP flag, then writes an empty status
     // to KatalogRoboczy + "stat.dat". Exceptions in either step are caught, so none leave
     // destroy.
     try
        {
            SerwerMDB.ZamknijPolaczenieTCP=true;

            try
            {
               StatusPlik Info=new StatusPlik(KatalogRoboczy+"stat.dat");
               Info.ZapiszStatus("");
            }
            catch(Exception err){}
        } catch(Exception err)
        {
        }

    }


    /**
     * Wyswietla komunikat w oknie tekstowym
     * @param msg - komunikat
     */
    public static void log(String msg)
    {
        try
        {
           // Writes to standard output with the prefix "MDB Aplet "; every log line in this class
           // goes through here.
           System.out.println("MDB Aplet "+msg);

        } catch(Exception err){}

    }
        /**
         * Shows the text in the applet context's status area, prefixed with "Status: ".
         */
        public void Status(String stat)
    {
        showStatus("Status: "+stat);
    }

        /**
         * Runs the database reader for one function code on a worker thread and waits for it: 201
         * time charts, 202 averages, 205 temperature list, 207 CSV export, 208 parameter changes,
         * 209 faults. Any other code runs nothing and returns false. The worker locks
         * SerwerMDB.GLOBAL_CRS while reading. After at most 30 seconds, the method returns StatDB
         * as it stands, which is still false unless the worker has already stored a result. Each
         * call also waits one extra second before returning.
         */
        public static boolean ObslugaFunkcjiDB(int funkcja)

     {
            // Reset before the worker starts, so a worker that throws, or has no matching code,
            // leaves it false.
            StatDB=false;
         try
         {
             log("ObslugaFunkcjiDB");
             TimeDB=false;
             // funkcja is captured by the anonymous thread; this compiles because funkcja is never
             // reassigned.
             Thread t = new Thread()
             {
                 public void run()
                 {
                     // Locks the GLOBAL_CRS object that is current when the worker starts; the
                     // readers iterate over and close that result set inside the lock.
                     synchronized (SerwerMDB.GLOBAL_CRS)
                     {
                         try{
                             log("funkcja "+funkcja);
                             if(funkcja==201)
                                 StatDB=ApletUSER.PanelWykresowCzasowych.AktualizacjaDB();
                             if(funkcja==202)
                                StatDB=ApletUSER.PanelWykresowSrednich.AktualizacjaDB();
                             if(funkcja==205)
                             {
                                 StatDB=ApletUSER.OdczytListyTemperaturDB();
                                 // The time-chart description is refreshed only after a successful
                                 // list read.
                                 if(StatDB)ApletUSER.PanelWykresowCzasowych.Opis();
                             }
                             if(funkcja==207)
                             StatDB=PanelWykresowCzasowych.ZapisCSV_DB(PanelWykresowCzasowych.OknoPliku.getSelectedFile());
                             if(funkcja==208)
                             StatDB=ApletUSER.PanelZmianyParametrow.AktualizacjaDB();
                             if(funkcja==209)
                             StatDB=ApletUSER.PanelAwarii.AktualizacjaDB();
                             // Reached only if the dispatched reader did not throw.
                             TimeDB=true;
                         }
                            catch(Exception ex)
                         {
                             log("ERROR ObslugaFunkcjiDB  "+ex);

                      }
                  }
                 }
                       };
                       // Priority 4 is one below Thread.NORM_PRIORITY.
                       t.setPriority(4);
           t.start();

                 // Waits at most 30 000 ms. If the worker is still running, the caller moves on
                 // while the worker keeps going, and the worker may still change StatDB later.
                 t.join(30000);//czeka 30 sekund na zakonczenie operacji
                  TimeDB=true;
                  if(TimeDB)
                      log("ObslugaFunkcjiDB TimeDB  OK");
                  else
                  {
                      log("ObslugaFunkcjiDB TimeDB  TIMEOUT");
                      try
                      {
                          synchronized(SerwerMDB.GLOBAL_CRS){
                              SerwerMDB.GLOBAL_CRS.close();
                          }
                 }
                      catch(Exception err){}
                      StatDB=false;
                  }
                  log("ObslugaFunkcjiDB "+StatDB);
                  try
                  {
                      try
                      {
                          // Fixed one-second pause before returning, on every path that reaches
                          // this point.
                          Thread.sleep(1000);
                      }
                      catch(Exception err){}

                  }
                  catch(Exception err){}
     }
     catch(Exception err){}
        return StatDB;
     }
     /**
      * Returns true for permission levels 100, 10 and 1 reported by the link; any other value,
      * such as 0 or 5, gives false.
      */
     public static boolean TrybSerwis()
     {
        if(SerwerMDB.UPRAWNIENIA==100)return true;
        else if(SerwerMDB.UPRAWNIENIA==10)return true;
        else if(SerwerMDB.UPRAWNIENIA==1)return true;
        return false;

     }

}
