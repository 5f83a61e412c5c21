/*
 * Maps one line of a bank consignment: it ties a public person and an amount to the
 * SrhArquivoMovimentoConsigBancoModel file it belongs to, along with the line's sequence number
 * and description. Both relations load lazily, so reading them outside an open persistence session
 * can fail.
 */
package es.solbetra.model.consignacao;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONSIGNACAOBANCO database table.
 */
@Entity
@Table(name = "SRH_CONSIGNACAOBANCO")
public class SrhConsignacaoBancoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator takes the table's highest id and counts up in this process;
	 * for example, 41 leads to 42. There is no setter, so the id is only assigned on insert.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConsignacaoBancoModel")
	@GenericGenerator(name = "inc_SrhConsignacaoBancoModel", strategy = "increment")
	private Integer idConsignacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private String descricao;

	private Integer regSequencial;

	private Integer motivoNaoDesc;

	/**
	 * Many lines can point to the same file through IDARQUIVOMOVIMENTO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDARQUIVOMOVIMENTO")
	private SrhArquivoMovimentoConsigBancoModel arquivo;

	/**
	 * BigDecimal equals takes scale into account: 10.5 and 10.50 are not equal by equals, so
	 * compare amounts with compareTo.
	 */
	private BigDecimal valor;

	public Integer getIdConsignacao() {
		return idConsignacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getRegSequencial() {
		return regSequencial;
	}

	public Integer getMotivoNaoDesc() {
		return motivoNaoDesc;
	}

	public SrhArquivoMovimentoConsigBancoModel getArquivo() {
		return arquivo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setMotivoNaoDesc(Integer motivoNaoDesc) {
		this.motivoNaoDesc = motivoNaoDesc;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setRegSequencial(Integer regSequencial) {
		this.regSequencial = regSequencial;
	}

	public void setArquivo(SrhArquivoMovimentoConsigBancoModel arquivo) {
		this.arquivo = arquivo;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
