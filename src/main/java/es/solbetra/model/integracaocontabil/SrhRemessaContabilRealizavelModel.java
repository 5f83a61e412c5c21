/*
 * Stores one realizável entry of an accounting remittance. It holds an amount booked to an
 * accounting account for a public person, with a debtor, a resource source, a cash box and a bank
 * account, plus a second resource source for that bank account. Calculation items link in through
 * SrhItemCalculoRealizavelModel rows whose realizavel points here, read through itensCalculo. The
 * parent remittance is set through setRemessa. Every reference is lazy and loads on first access
 * inside an open session.
 */
package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55ContaContabilModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REMESSACONTABILREALIZAVEL database table.
 */
@Entity
@Table(name = "SRH_REMESSACONTABILREALIZAVEL")
public class SrhRemessaContabilRealizavelModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned by the increment generator, one above the highest id in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaContabilRealizavelModel")
	@GenericGenerator(name = "inc_SrhRemessaContabilRealizavelModel", strategy = "increment")
	private Integer idRemessaContabilRealizavel;

	/**
	 * Amount as a BigDecimal, so decimal places stay exact; null on a new instance.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTACONTABIL")
	private Scp55ContaContabilModel contaContabil;

	/**
	 * Debtor joined through CODDEVEDOR. The retenção entry keeps the same person type as credor
	 * instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODDEVEDOR")
	private PessoaModel devedor;

	/**
	 * There are two separate resource-source references: this one and fonteRecursoContaBancaria
	 * below. They use different columns, so setting one does not fill the other.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	/**
	 * Cash box and bank account are independent lazy references, and nothing here requires either
	 * one to be set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCAIXA")
	private Scp55CaixaModel caixa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTABANCARIA")
	private Scp55ContaBancariaModel contaBancaria;

	/**
	 * Inverse side mapped by the item's realizavel field. The collection reflects stored rows
	 * only, and a link is persisted only when an item has setRealizavel(this) called.
	 */
	@OneToMany(mappedBy = "realizavel")
	private List<SrhItemCalculoRealizavelModel> itensCalculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSA")
	private SrhRemessaContabilModel remessa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSOCONTABANCARIA")
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55ContaContabilModel getContaContabil() {
		return contaContabil;
	}

	public PessoaModel getDevedor() {
		return devedor;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	/**
	 * Swaps the whole list reference, which affects only the in-memory view, not the stored links.
	 */
	public void setItensCalculo(List<SrhItemCalculoRealizavelModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoRealizavelModel> getItensCalculo() {
		return itensCalculo;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaContabil(Scp55ContaContabilModel contaContabil) {
		this.contaContabil = contaContabil;
	}

	public void setFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public void setCaixa(Scp55CaixaModel caixa) {
		this.caixa = caixa;
	}

	public void setContaBancaria(Scp55ContaBancariaModel contaBancaria) {
		this.contaBancaria = contaBancaria;
	}

	public void setFonteRecursoContaBancaria(Scp55FonteRecursoModel fonteRecursoContaBancaria) {
		this.fonteRecursoContaBancaria = fonteRecursoContaBancaria;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setDevedor(PessoaModel devedor) {
		this.devedor = devedor;
	}

	public Integer getIdRemessaContabilRealizavel() {
		return idRemessaContabilRealizavel;
	}

	public void setIdRemessaContabilRealizavel(Integer idRemessaContabilRealizavel) {
		this.idRemessaContabilRealizavel = idRemessaContabilRealizavel;
	}
}
