/*
 * Flat row for the consignação listing, copied once from the entity and its linked pessoa, pessoa
 * física, arquivo and banco, so the page reads only these fields.
 */
package es.solbetra.business.movimento.consignacao;

import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;

import java.math.BigDecimal;

/** Uma linha da listagem de consignações de banco (mesmos campos da tela de edição). */
public class ConsignacaoBancoModelView {
	private Integer idConsignacao;
	private Integer matricula;
	private String nomePessoaPublica;
	private String descricao;
	private Integer sequencial;
	private Integer tpMotivoNaoDesconto;
	private String razaoSocial;
	private BigDecimal valor;

	/**
	 * Leaves every field null.
	 */
	public ConsignacaoBancoModelView() {
	}

	public ConsignacaoBancoModelView(SrhConsignacaoBancoModel consignacao) {
		this.idConsignacao = consignacao.getIdConsignacao();
		// A consignação without a pessoa pública leaves matrícula and nome null. A pessoa without
		// a pessoa física leaves only nome null.
		if (consignacao.getPessoaPublica() != null) {
			this.matricula = consignacao.getPessoaPublica().getMatricula();
			if (consignacao.getPessoaPublica().getPessoaFisica() != null) {
				this.nomePessoaPublica = consignacao.getPessoaPublica().getPessoaFisica().getNome();
			}
		}
		this.descricao = consignacao.getDescricao();
		this.sequencial = consignacao.getRegSequencial();
		// Copies getMotivoNaoDesc unchanged.
		this.tpMotivoNaoDesconto = consignacao.getMotivoNaoDesc();
		// razaoSocial stays null when the arquivo or its banco is missing.
		if (consignacao.getArquivo() != null && consignacao.getArquivo().getBanco() != null) {
			this.razaoSocial = consignacao.getArquivo().getBanco().getRazaoSocial();
		}
		this.valor = consignacao.getValor();
	}

	public Integer getIdConsignacao() {
		return idConsignacao;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNomePessoaPublica() {
		return nomePessoaPublica;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getSequencial() {
		return sequencial;
	}

	public Integer getTpMotivoNaoDesconto() {
		return tpMotivoNaoDesconto;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
