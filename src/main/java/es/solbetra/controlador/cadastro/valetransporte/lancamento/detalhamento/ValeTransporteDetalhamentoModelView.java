package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;

public class ValeTransporteDetalhamentoModelView {
	private Integer quantidadeDiasMes;
	private Integer quantidadeDiasFerias;
	private Integer quantidadeDiasLicencaPremio;
	private Integer quantidadeDiasFeriados;

	public void setQuantidadeDiasMes(Integer quantidadeDiasMes) {
		this.quantidadeDiasMes = quantidadeDiasMes;
	}

	public void setQuantidadeDiasFerias(Integer quantidadeDiasFerias) {
		this.quantidadeDiasFerias = quantidadeDiasFerias;
	}

	public void setQuantidadeDiasLicencaPremio(Integer quantidadeDiasLicencaPremio) {
		this.quantidadeDiasLicencaPremio = quantidadeDiasLicencaPremio;
	}

	public void setQuantidadeDiasFeriados(Integer quantidadeDiasFeriados) {
		this.quantidadeDiasFeriados = quantidadeDiasFeriados;
	}

	public ValeTransporteDetalhamentoModelView(SrhValeTransporteLancamentoModel srhValeTransporteLancamentoModel, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
