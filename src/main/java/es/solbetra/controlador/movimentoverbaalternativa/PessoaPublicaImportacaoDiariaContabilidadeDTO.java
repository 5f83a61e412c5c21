/*
 * Carries, for the per diem import, one registration's id, number, name, CPF, kind and start date,
 * all set once by the constructor, plus a remark that can be set afterwards.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.solbetra.types.TipoPessoaPublicaType;
import java.util.Date;

public class PessoaPublicaImportacaoDiariaContabilidadeDTO {
	private String cpf;
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	/**
	 * The only field with a setter.
	 */
	private String observacao;
	private String cpfOuCnpjFormatado;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private Date dataInicio;

	/**
	 * Arguments come in the order id, matricula, nome, cpf, tipo, dataInicio, which differs from
	 * the field order; every call must follow this order.
	 */
	public PessoaPublicaImportacaoDiariaContabilidadeDTO(Integer idPessoaPublica, Integer matricula, String nome, String cpf, TipoPessoaPublicaType tipoPessoaPublica, Date dataInicio) {
		this.idPessoaPublica = idPessoaPublica;
		this.matricula = matricula;
		this.nome = nome;
		this.cpf = cpf;
		this.tipoPessoaPublica = tipoPessoaPublica;
		this.dataInicio = dataInicio;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getObservacao() {
		return observacao;
	}

	public String getCpfOuCnpjFormatado() {
		return cpfOuCnpjFormatado;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}
}
