/*
 * Form state for one consignment on the screen: its id, the reason code for not discounting, its
 * description, sequence and value, the registration number and name, the razão social, and the
 * messages to show.
 */
package es.solbetra.controlador.movimento.consiginacao;

import es.brucutu.front.mensagem.EsMensagens;
import java.math.BigDecimal;

public class FormularioConsignacao {
	private Integer idConsignacao;
	/**
	 * Created with the form and never replaced, since there is no setter, so getEsMensagens never
	 * returns null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer tpMotivoNaoDesconto;
	private String descricao;
	private Integer sequencial;
	/**
	 * BigDecimal keeps the decimal amount exact.
	 */
	private BigDecimal valor;
	private Integer matricula;
	private String nomePessoaPublica;
	private String razaoSocial;

	public Integer getIdConsignacao() {
		return idConsignacao;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getTpMotivoNaoDesconto() {
		return tpMotivoNaoDesconto;
	}

	public void setIdConsignacao(Integer idConsignacao) {
		this.idConsignacao = idConsignacao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setSequencial(Integer sequencial) {
		this.sequencial = sequencial;
	}

	public void setTpMotivoNaoDesconto(Integer tpMotivoNaoDesconto) {
		this.tpMotivoNaoDesconto = tpMotivoNaoDesconto;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setNomePessoaPublica(String nomePessoaPublica) {
		this.nomePessoaPublica = nomePessoaPublica;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}
}
