/*
 * Builds one row of the list of a natural person's registrations. A public-person constructor and
 * an autonomous-worker constructor fill number, name and type. Both then call definirDeducoes,
 * which reads the simplified discount and per-dependent deduction from the IRRF table given. The
 * situation is left for the caller to set.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;

/**
 * A registration (or autonomous worker) of the natural person, with its income tax deduction
 * choice and the deductions of the IRRF table in force.
 */
public class PessoPublicaDetalheImpostoRendaSimplificadoModelView {
	private Integer matricula;
	private String nome;
	private String tipo;
	private String situacao;
	private TpCalculoImpostoRendaType tipoCalculoImpostoRenda;
	private BigDecimal vlDescontoSimplificado;
	private BigDecimal vlDeducaoPorDependente;

	/**
	 * The public person must not be null. A missing natural person or type leaves name or type
	 * null instead of failing.
	 */
	public PessoPublicaDetalheImpostoRendaSimplificadoModelView(SrhPessoaPublicaModel pessoaPublica, SrhImpostoRendaPfModel tabelaIRRF) {
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getPessoaFisica() == null ? null : pessoaPublica.getPessoaFisica().getNome();
		this.tipo = pessoaPublica.getTipoPessoaPublica() == null ? null : pessoaPublica.getTipoPessoaPublica().getDescription();
		// Only this constructor sets the calculation choice. Rows built from an autonomous worker
		// keep it null.
		this.tipoCalculoImpostoRenda = pessoaPublica.getTipoCalculoImpostoRenda();
		definirDeducoes(tabelaIRRF);
	}

	public PessoPublicaDetalheImpostoRendaSimplificadoModelView(SrhAutonomoModel autonomo, SrhImpostoRendaPfModel tabelaIRRF) {
		this.matricula = autonomo.getMatricula();
		this.nome = autonomo.getPessoaFisica() == null ? null : autonomo.getPessoaFisica().getNome();
		// An autonomous worker has no type object, so its type label is fixed text.
		this.tipo = "Autônomo";
		definirDeducoes(tabelaIRRF);
	}

	/**
	 * The deductions come from the table, not from the registration. Every row built with the same
	 * tabelaIRRF therefore shows the same two values.
	 */
	private void definirDeducoes(SrhImpostoRendaPfModel tabelaIRRF) {
		ImpostoRendaPessoaFisicaVO tabela = new ImpostoRendaPessoaFisicaVO(tabelaIRRF);
		this.vlDescontoSimplificado = tabela.getVlDescontoSimplificado();
		this.vlDeducaoPorDependente = tabela.getVlAbateDependente();
	}

	/**
	 * situacao is set by neither constructor and stays null until this setter runs.
	 */
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getTipo() {
		return tipo;
	}

	public String getSituacao() {
		return situacao;
	}

	public TpCalculoImpostoRendaType getTipoCalculoImpostoRenda() {
		return tipoCalculoImpostoRenda;
	}

	public BigDecimal getVlDescontoSimplificado() {
		return vlDescontoSimplificado;
	}

	public BigDecimal getVlDeducaoPorDependente() {
		return vlDeducaoPorDependente;
	}
}
