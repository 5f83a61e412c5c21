package es.brucutu.model;

import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.model).
 */
public class Competencia {
	private Date ultimoDia;
	private int competenciaComoUnicoInt;
	private Object mesComoEnum;
	private Integer ano;
	private Date primeiroDia;
	private Integer mes;

	public Date getUltimoDia() {
		return ultimoDia;
	}

	public int getCompetenciaComoUnicoInt() {
		return competenciaComoUnicoInt;
	}

	public String porExtenso() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getMesComoEnum() {
		return mesComoEnum;
	}

	public Integer getAno() {
		return ano;
	}

	public Date getPrimeiroDia() {
		return primeiroDia;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer numeroDeDiasNaCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehCompetenciaValida() {
		throw new UnsupportedOperationException("GAP");
	}

	public Competencia(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Competencia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public Periodo paraPeriodo() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Competencia() {
	}

	public Integer compareTo(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
