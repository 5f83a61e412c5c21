package es.brucutu.model;

import es.brucutu.business.MesType;
import es.brucutu.utils.TreatDate;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.model): a month of a year (month from 1).
 */
public class Competencia {
	private Integer ano;
	private Integer mes;

	public Competencia() {
	}

	public Competencia(Integer ano, Integer mes) {
		this.ano = ano;
		this.mes = mes;
	}

	public Competencia(Date date) {
		this(TreatDate.getYear(date), TreatDate.getMonth(date));
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public MesType getMesComoEnum() {
		return MesType.getType(mes);
	}

	/** The first day of the month, at zero hours. */
	public Date getPrimeiroDia() {
		return TreatDate.getDate(1, mes, ano);
	}

	/** The last day of the month, at zero hours. */
	public Date getUltimoDia() {
		return TreatDate.getDate(numeroDeDiasNaCompetencia(), mes, ano);
	}

	/** The month as one number, year first: 03/2024 is 202403. */
	public int getCompetenciaComoUnicoInt() {
		return ano * 100 + mes;
	}

	public Integer numeroDeDiasNaCompetencia() {
		return TreatDate.getCalendar(getPrimeiroDia()).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public boolean ehCompetenciaValida() {
		return ano != null && mes != null && mes >= 1 && mes <= 12;
	}

	/** "Março/2024". */
	public String porExtenso() {
		return getMesComoEnum().getDescription() + "/" + ano;
	}

	public Periodo paraPeriodo() {
		return new Periodo(this);
	}

	public Integer compareTo(Competencia competencia) {
		return Integer.compare(getCompetenciaComoUnicoInt(), competencia.getCompetenciaComoUnicoInt());
	}

	/** Two competências are equal when they are the same month of the same year. */
	@Override
	public boolean equals(Object outro) {
		if (!(outro instanceof Competencia)) {
			return false;
		}
		Competencia competencia = (Competencia) outro;
		return java.util.Objects.equals(ano, competencia.ano) && java.util.Objects.equals(mes, competencia.mes);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(ano, mes);
	}
}
