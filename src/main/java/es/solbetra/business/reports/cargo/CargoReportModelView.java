/*
 * Carries one row of the positions report as plain properties read by name: cargo identity and
 * number, name, occupational group, salary levels, extinction mark, workloads, vacancy counts,
 * table, type, and lists of holders and functions. Each setter stores its argument and each getter
 * returns it unchanged. Nothing is computed, checked or defaulted here, so whoever fills the row
 * must prepare every value.
 */
package es.solbetra.business.reports.cargo;

import java.math.BigDecimal;
import java.util.List;

public class CargoReportModelView {
	/**
	 * Null until set, like every other field.
	 */
	private Integer idSrhCargo;
	private String nrCargo;
	/**
	 * The three vacancy counts are independent fields. Nothing here derives the available or
	 * occupied count from the total, so the filler must set all three consistently.
	 */
	private Integer nrVagas;
	private Integer vagasDisponiveis;
	private Integer vagasOcupadas;
	private String nmCargo;
	private String grupoOcupacional;
	/**
	 * Salary levels and the extinction mark are held as text, not as numbers or flags.
	 */
	private String nivelSalarialFinal;
	private String extincao;
	/**
	 * Workloads are BigDecimal, so fractional hours keep their exact value.
	 */
	private BigDecimal cargaHorariaSemanal;
	private BigDecimal cargaHorariaMensal;
	/**
	 * Raw List with no element type fixed here. The setter keeps the caller's reference, so later
	 * changes to that list show in the row.
	 */
	private List pessoas;
	private String nivelSalarialInicial;
	private String dsTabela;
	private String tpCargo;
	private List funcaoConfianca;

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setGrupoOcupacional(String grupoOcupacional) {
		this.grupoOcupacional = grupoOcupacional;
	}

	public Integer getNrVagas() {
		return nrVagas;
	}

	public Integer getVagasOcupadas() {
		return vagasOcupadas;
	}

	public void setNivelSalarialFinal(String nivelSalarialFinal) {
		this.nivelSalarialFinal = nivelSalarialFinal;
	}

	public void setExtincao(String extincao) {
		this.extincao = extincao;
	}

	public void setCargaHorariaSemanal(BigDecimal cargaHorariaSemanal) {
		this.cargaHorariaSemanal = cargaHorariaSemanal;
	}

	public void setCargaHorariaMensal(BigDecimal cargaHorariaMensal) {
		this.cargaHorariaMensal = cargaHorariaMensal;
	}

	public void setPessoas(List pessoas) {
		this.pessoas = pessoas;
	}

	public void setNivelSalarialInicial(String nivelSalarialInicial) {
		this.nivelSalarialInicial = nivelSalarialInicial;
	}

	public void setNrVagas(Integer nrVagas) {
		this.nrVagas = nrVagas;
	}

	public void setVagasOcupadas(Integer vagasOcupadas) {
		this.vagasOcupadas = vagasOcupadas;
	}

	public Integer getVagasDisponiveis() {
		return vagasDisponiveis;
	}

	public void setVagasDisponiveis(Integer vagasDisponiveis) {
		this.vagasDisponiveis = vagasDisponiveis;
	}

	public void setDsTabela(String dsTabela) {
		this.dsTabela = dsTabela;
	}

	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public void setTpCargo(String tpCargo) {
		this.tpCargo = tpCargo;
	}

	public void setFuncaoConfianca(List funcaoConfianca) {
		this.funcaoConfianca = funcaoConfianca;
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public String getGrupoOcupacional() {
		return grupoOcupacional;
	}

	public String getNivelSalarialFinal() {
		return nivelSalarialFinal;
	}

	public String getExtincao() {
		return extincao;
	}

	public BigDecimal getCargaHorariaSemanal() {
		return cargaHorariaSemanal;
	}

	public BigDecimal getCargaHorariaMensal() {
		return cargaHorariaMensal;
	}

	public List getPessoas() {
		return pessoas;
	}

	public String getNivelSalarialInicial() {
		return nivelSalarialInicial;
	}

	public String getDsTabela() {
		return dsTabela;
	}

	public String getTpCargo() {
		return tpCargo;
	}

	public List getFuncaoConfianca() {
		return funcaoConfianca;
	}
}
