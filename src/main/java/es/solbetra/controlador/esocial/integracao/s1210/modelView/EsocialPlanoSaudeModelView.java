package es.solbetra.controlador.esocial.integracao.s1210.modelView;

import java.util.Date;

public class EsocialPlanoSaudeModelView {
	private String cnpj;
	private String nrRegistroAns;
	private Integer codigo;

	public String getCnpj() {
		return cnpj;
	}

	public String getNrRegistroAns() {
		return nrRegistroAns;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public EsocialPlanoSaudeModelView(Integer numero1, String texto, Integer numero2, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
