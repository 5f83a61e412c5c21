package es.solbetra.model.ato;

public class SrhTipoMovimentoServidorModel {
	private String dsTipoMovimentoServidor;
	private Boolean foiNomeacao;

	public String getDsTipoMovimentoServidor() {
		return dsTipoMovimentoServidor;
	}

	public Boolean getFoiNomeacao() {
		return foiNomeacao;
	}
}
