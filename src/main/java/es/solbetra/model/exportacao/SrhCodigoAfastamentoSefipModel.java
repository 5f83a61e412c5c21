package es.solbetra.model.exportacao;

public class SrhCodigoAfastamentoSefipModel {
	private String codigo;

	public String getCodigo() {
		return codigo;
	}
}
