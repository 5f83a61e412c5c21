package es.solbetra.business.remessabanco;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

/**
 * A kind of homologated calculation of the competencia for a kind of person, with the layout of
 * the bank remittance it went to (null while it has none).
 */
public class DadoCalculoHomologado {
	/**
	 * Null when the calculation is in no remittance, since it comes through left joins in
	 * RemessaBancoBO.
	 */
	private TpLayoutArquivoBancoType tipoLayout;
	private TpCalculoType tpCalculo;
	private TipoPessoaPublicaType tipoPessoaPublica;

	/**
	 * The argument order must match the select list of the query that builds this class through a
	 * constructor expression.
	 */
	public DadoCalculoHomologado(TpCalculoType tpCalculo, TipoPessoaPublicaType tipoPessoaPublica, TpLayoutArquivoBancoType tipoLayout) {
		this.tpCalculo = tpCalculo;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.tipoLayout = tipoLayout;
	}

	public TpLayoutArquivoBancoType getTipoLayout() {
		return tipoLayout;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}
}
