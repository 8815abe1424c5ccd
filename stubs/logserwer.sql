-- Seed of the stand-in log server (stubs/LogSerwer.java): one MR208-M3+ controller "MR208"
-- with CO1, CO2, CWU and CCW configured (CO3 not), a user and a service login,
-- one day (2026-12-01) of archived temperatures and a few failures. Register values are raw (x10 for 0.1 °C).
CREATE TABLE uzytkownicy(sterownik VARCHAR(40), uzytkownik VARCHAR(40), haslo VARCHAR(40), uprawnienia INT);
INSERT INTO uzytkownicy VALUES ('MR208','jan','jan123',0), ('MR208','serwis','serwis123',100);

CREATE TABLE rejestry_mr208_m3p(adres INT PRIMARY KEY, nazwa VARCHAR(40), archiwizacja INT, wartosc INT);
INSERT INTO rejestry_mr208_m3p SELECT X, CONCAT('r', X), 0, 0 FROM SYSTEM_RANGE(4000, 4350);
MERGE INTO rejestry_mr208_m3p KEY(adres) VALUES
 (4000,'sekundy',0,0), (4001,'minuty',0,30), (4002,'godziny',0,12), (4003,'dzien',0,1), (4004,'miesiac',0,12),
 (4005,'rok',0,2026), (4006,'dzien_tyg',0,1), (4007,'numer_ster',0,1), (4015,'ver_dzien',0,3), (4016,'ver_miesiac',0,3),
 (4017,'ver_rok',0,2015), (4018,'status',0,0),
 (4065,'weferie',0,0), (4066,'wect',0,0), (4067,'tzew',1,-53), (4068,'tzas',1,452), (4069,'tco1',1,385), (4070,'tco2',0,341),
 (4071,'tco3',0,0), (4072,'twe1',0,212), (4073,'twe2',0,205), (4074,'twe3',0,0), (4075,'tcwu',1,487),
 (4076,'wy_p1',0,1), (4077,'wy_p2',0,1), (4078,'wy_p3',0,0), (4079,'wy_zco1',0,1), (4080,'wy_zco2',0,0), (4081,'wy_zco3',0,0),
 (4098,'par_tryb',0,2), (4099,'par_tprogz_l',0,17),
 (4100,'co1_teko',0,180), (4101,'co1_tkmf',0,210), (4102,'co1_tfer',0,120), (4103,'co1_krzywa',0,6), (4105,'co1_tzad',0,500),
 (4109,'co1_wspred',0,30), (4110,'co1_czasred',0,60), (4111,'co1_wspkor',0,3), (4112,'co1_delta',0,5), (4113,'co1_tmin',0,20),
 (4114,'co1_tmax',0,70), (4115,'co1_tps',0,120), (4116,'co1_wzmocpi',0,5), (4117,'co1_prior',0,1), (4118,'co1_status',0,1),
 (4121,'co2_teko',0,180), (4122,'co2_tkmf',0,200), (4123,'co2_tfer',0,120), (4124,'co2_krzywa',0,5), (4126,'co2_tzad',0,450),
 (4130,'co2_wspred',0,30), (4131,'co2_czasred',0,60), (4132,'co2_wspkor',0,3), (4133,'co2_delta',0,5), (4134,'co2_tmin',0,20),
 (4135,'co2_tmax',0,60), (4136,'co2_tps',0,120), (4137,'co2_wzmocpi',0,5), (4138,'co2_prior',0,1), (4139,'co2_status',0,1),
 (4142,'co3_teko',0,180), (4143,'co3_tkmf',0,200), (4144,'co3_tfer',0,120), (4145,'co3_krzywa',0,5), (4147,'co3_tzad',0,450),
 (4155,'co3_tmin',0,20), (4156,'co3_tmax',0,60), (4157,'co3_tps',0,120), (4158,'co3_wzmocpi',0,5),
 (4163,'ct_tzad',0,600), (4164,'ct_tmax',0,80), (4165,'ct_t_wyl',0,5), (4166,'ct_status',0,1),
 (4167,'cwu_teko',0,40), (4168,'cwu_tkmf',0,50), (4169,'cwu_dezynf',0,0), (4170,'cwu_dezdni',0,7), (4171,'cwu_dezczas',0,2),
 (4172,'cwu_delta',0,10), (4173,'cwu_hist',0,5), (4174,'cwu_tmax',0,60), (4176,'cwu_t_wyl',0,5),
 (4177,'ccw_t_zal',0,5), (4178,'ccw_t_wyl',0,15), (4179,'prg',0,1), (4182,'tminzas',0,20), (4183,'tmaxzas',0,85),
 (4184,'konf_uklad',0,2), (4185,'konf_co2',0,1), (4186,'konf_co3',0,0), (4187,'konf_cwu',0,1), (4188,'konf_ccw',0,1),
 (4189,'konf_czujniktwe1',0,1), (4192,'konf_czujniktzas',0,1),
 (4199,'prog_dzien',0,0), (4200,'prog_copy',0,7), (4201,'prog_godz1',0,5), (4202,'prog_godz2',0,8), (4203,'prog_godz3',0,16),
 (4204,'prog_godz4',0,23), (4205,'prog_min1',0,30), (4206,'prog_min2',0,15), (4207,'prog_min3',0,0), (4208,'prog_min4',0,0),
 (4209,'prog_obw',0,0), (4219,'d_lista_prg',0,1), (4220,'d_stan_zl',0,3), (4253,'alarm_zbiorczy',0,0), (4254,'r_alarm_kom',0,0);

CREATE TABLE archiwum_mr208_m3p(sterownik VARCHAR(40), czas TIMESTAMP, tzew INT, tzas INT, tco1 INT, tcwu INT);
INSERT INTO archiwum_mr208_m3p SELECT 'MR208', DATEADD('MINUTE', X * 10, TIMESTAMP '2026-12-01 00:00:00'),
 CAST(-50 - 30 * COS(X * PI() / 72) AS INT), CAST(480 + 30 * COS(X * PI() / 72) AS INT), 380 + MOD(X, 6), 470 + MOD(X, 20)
 FROM SYSTEM_RANGE(0, 143);

CREATE TABLE awarie_mr208_m3p(sterownik VARCHAR(40), czas TIMESTAMP, opis VARCHAR(200));
INSERT INTO awarie_mr208_m3p VALUES
 ('MR208', TIMESTAMP '2026-11-20 06:12:00', 'Uszkodzony czujnik temperatury zewnętrznej'),
 ('MR208', TIMESTAMP '2026-11-27 22:40:00', 'Brak komunikacji z zadajnikiem CO1'),
 ('MR208', TIMESTAMP '2026-12-01 03:05:00', 'Przekroczona maksymalna temperatura CWU');

CREATE TABLE zmiany_mr208_m3p(sterownik VARCHAR(40), czas TIMESTAMP, uzytkownik VARCHAR(40), rejestr INT, wartosc INT);
