/*
 * Turns one stored competência of launches into a flat row for a listing, copying its id, month,
 * year, formatted month/year text and a count of its launches.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia;

import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;

/**
 * A competência of transport voucher launches, as listed.
 */
public class ValeTransporteCompetenciaModelView {
	private Integer idValeTransporteLancamentoCompetencia;
	private Integer mes;
	private Integer ano;
	private String competenciaFormatada;
	private Integer quantidadeLancamentos;

	public ValeTransporteCompetenciaModelView(SrhValeTransporteLancamentoCompetenciaModel model) {
		this.idValeTransporteLancamentoCompetencia = model.getIdValeTransporteLancamentoCompetencia();
		// With no competência on the model, mes, ano and competenciaFormatada all stay null.
		if (model.getCompetencia() != null) {
			this.mes = model.getCompetencia().getNrMesCompetencia();
			this.ano = model.getCompetencia().getNrAnoCompetencia();
			this.competenciaFormatada = model.getCompetencia().getMesDaCompetenciaPorExtensoBarraAno();
		}
		// A null launch list counts as zero instead of failing; otherwise the count is the list
		// size, so a list of 3 launches shows 3.
		this.quantidadeLancamentos = model.getListaValeTransporteLancamento() == null ? 0 : model.getListaValeTransporteLancamento().size();
	}

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public String getCompetenciaFormatada() {
		return competenciaFormatada;
	}

	public Integer getQuantidadeLancamentos() {
		return quantidadeLancamentos;
	}
}
