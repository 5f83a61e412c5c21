package es.solbetra.controlador.esocial.integracao.s1210.modelView;

import java.util.Date;

/**
 * A health plan a matrícula holds, as the S-1210 reports it: the operator (CNPJ and ANS register,
 * kept as text, the form eSocial takes) and the start of the holding.
 */
public class EsocialPlanoSaudeModelView {
	private Integer codigo;
	private String cnpj;
	private String nrRegistroAns;
	private Date dataInicio;

	public EsocialPlanoSaudeModelView(Integer codigo, String cnpj, Integer nrRegistroAns, Date dataInicio) {
		this.codigo = codigo;
		this.cnpj = cnpj;
		// A null register stays null rather than turning into the text "null". Otherwise the
		// digits are kept unchanged, e.g. 123456 becomes "123456".
		this.nrRegistroAns = nrRegistroAns != null ? nrRegistroAns.toString() : null;
		this.dataInicio = dataInicio;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getNrRegistroAns() {
		return nrRegistroAns;
	}

	public Date getDataInicio() {
		return dataInicio;
	}
}
