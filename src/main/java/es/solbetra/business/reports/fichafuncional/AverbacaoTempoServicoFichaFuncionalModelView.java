/*
 * Holds one recorded service period as display text. The model constructor formats both dates as
 * dd/MM/yyyy, takes the previdencia text from the employment link description and turns the two
 * flags into Sim or Não. The empty constructor leaves every field null for the setters to fill.
 */
package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;

import java.text.SimpleDateFormat;

public class AverbacaoTempoServicoFichaFuncionalModelView {
	/**
	 * All fields are text ready for display, e.g. 05/03/2001 for a date.
	 */
	private String dataInicio;
	private String dataFim;
	private String tipoPrevidencia;
	private String consideraAts;
	private String nomeEmpresa;
	private String consideraAposentadoria;

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public void setTipoPrevidencia(String tipoPrevidencia) {
		this.tipoPrevidencia = tipoPrevidencia;
	}

	public void setConsideraAts(String consideraAts) {
		this.consideraAts = consideraAts;
	}

	public AverbacaoTempoServicoFichaFuncionalModelView() {
	}

	public AverbacaoTempoServicoFichaFuncionalModelView(SrhAverbacaoTempoServicoModel averbacao) {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// Missing dates and a missing link type become empty strings, not null.
		this.dataInicio = averbacao.getDtInicio() == null ? "" : formato.format(averbacao.getDtInicio());
		this.dataFim = averbacao.getDtFim() == null ? "" : formato.format(averbacao.getDtFim());
		this.tipoPrevidencia = averbacao.getTpVinculoEmpregaticio() == null ? "" : averbacao.getTpVinculoEmpregaticio().getDescricao();
		// Only Boolean.TRUE gives Sim; false and null both give Não.
		this.consideraAts = Boolean.TRUE.equals(averbacao.getAts()) ? "Sim" : "Não";
		this.consideraAposentadoria = Boolean.TRUE.equals(averbacao.getAposentadoria()) ? "Sim" : "Não";
		// The company name is copied as is and may stay null.
		this.nomeEmpresa = averbacao.getNomeEmpresa();
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public void setConsideraAposentadoria(String consideraAposentadoria) {
		this.consideraAposentadoria = consideraAposentadoria;
	}

	public String getDataInicio() {
		return dataInicio;
	}

	public String getDataFim() {
		return dataFim;
	}

	public String getTipoPrevidencia() {
		return tipoPrevidencia;
	}

	public String getConsideraAts() {
		return consideraAts;
	}

	public String getConsideraAposentadoria() {
		return consideraAposentadoria;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}
}
