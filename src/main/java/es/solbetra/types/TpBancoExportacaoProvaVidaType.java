package es.solbetra.types;

public class TpBancoExportacaoProvaVidaType {
	private Integer codBanco;

	public Integer getCodBanco() {
		return codBanco;
	}
}
