package es.solbetra.types;

public class TpBancoExportacaoProvaVidaType {
	private Object codBanco;

	public Object getCodBanco() {
		return codBanco;
	}
}
