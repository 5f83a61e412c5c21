/*
 * Plain holder of one row of that query: the person's CPF, name and code, the matrícula, and the
 * person type, labour regime, pension regime and eSocial category code read for it. It has no
 * equals or hashCode, so two objects are equal only if they are the same instance; repeated rows
 * are removed by the DISTINCT of the query, not here.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.TpPrevidenciaType;

/**
 * A matrícula with a 13th salary (2nd installment) paid before December; filled by the DISTINCT
 * "SELECT new" of EsocialS1210BO.buscarMatriculasComDecimoTerceiroPagoAntesDeDezembro.
 */
public class EsocialGeradorEnvios1210QueryViewDecimoTerceiro {
	private String cpf;
	private String nome;
	private Integer codPessoa;
	private Integer matricula;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
	private TpPrevidenciaType tpPrevidencia;
	/**
	 * Category code kept as text, as read from the query.
	 */
	private String codCategoria;

	/**
	 * No-arg form, so the object can also be built empty and filled through the setters.
	 */
	public EsocialGeradorEnvios1210QueryViewDecimoTerceiro() {
	}

	/**
	 * The parameter order and types must match the select list of the query, since the query
	 * builds the object through this constructor; reordering either side breaks the query at run
	 * time.
	 */
	public EsocialGeradorEnvios1210QueryViewDecimoTerceiro(String cpf, String nome, Integer codPessoa, Integer matricula, TipoPessoaPublicaType tipoPessoaPublica, TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista, TpPrevidenciaType tpPrevidencia, String codCategoria) {
		this.cpf = cpf;
		this.nome = nome;
		this.codPessoa = codPessoa;
		this.matricula = matricula;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
		this.tpPrevidencia = tpPrevidencia;
		this.codCategoria = codCategoria;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}

	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	public TpPrevidenciaType getTpPrevidencia() {
		return tpPrevidencia;
	}

	public void setTpPrevidencia(TpPrevidenciaType tpPrevidencia) {
		this.tpPrevidencia = tpPrevidencia;
	}

	public String getCodCategoria() {
		return codCategoria;
	}

	public void setCodCategoria(String codCategoria) {
		this.codCategoria = codCategoria;
	}
}
