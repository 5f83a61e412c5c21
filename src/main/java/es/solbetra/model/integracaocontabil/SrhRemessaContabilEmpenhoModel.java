/*
 * Stores one empenho entry that belongs to an accounting remittance. It holds an amount tied to a
 * public person, an expense nature, an expense-account-source pair, a supplier, a bank account, a
 * cash box and a default source group. The entry points to its parent remittance through
 * IDREMESSA. Its calculation items are reached through itensCalculo, whose rows own the link
 * column. All references are lazy, so read them while the session that loaded the row is still
 * open.
 */
package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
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
 * The persistent class for the SRH_REMESSACONTABILEMPENHO database table.
 */
@Entity
@Table(name = "SRH_REMESSACONTABILEMPENHO")
public class SrhRemessaContabilEmpenhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator supplies the id, the highest one in the table plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaContabilEmpenhoModel")
	@GenericGenerator(name = "inc_SrhRemessaContabilEmpenhoModel", strategy = "increment")
	private Integer idRemessaContabilEmpenho;

	/**
	 * The amount is a BigDecimal, so sums and comparisons keep exact decimal places. It is null on
	 * a new instance until setValor is called.
	 */
	private BigDecimal valor;

	/**
	 * Resource source for the bank account, kept in its own IDFONTERECURSOCONTABANCARIA column and
	 * separate from the default source group reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSOCONTABANCARIA")
	private Scp55FonteRecursoModel fonteRecursoContaBancaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTADESPESAFONTE")
	private Scp55ContaDespesaFonteModel contaDespesaFonte;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	/**
	 * The supplier is joined through CODFORNECEDOR to a PessoaModel. The realizável and retenção
	 * entries use the same person type for debtor and creditor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODFORNECEDOR")
	private PessoaModel fornecedor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTABANCARIA")
	private Scp55ContaBancariaModel contaBancaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCAIXA")
	private Scp55CaixaModel caixa;

	/**
	 * Inverse side of the item's empenho field. The list is filled from rows whose IDEMPENHO
	 * points here, and changing it does not write that column. Each item must get setEmpenho(this)
	 * for the link to be stored.
	 */
	@OneToMany(mappedBy = "empenho")
	private List<SrhItemCalculoEmpenhoModel> itensCalculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOFONTEPADRAO")
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;

	/**
	 * Parent remittance, written by setRemessa. The remittance class maps no list of its entries,
	 * so in these mappings this column is the only link between them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSA")
	private SrhRemessaContabilModel remessa;

	/**
	 * tpContribuicao and tpRegimePrev are plain Integer codes with no enum mapping, so null or any
	 * int value is accepted and stored as given.
	 */
	private Integer tpContribuicao;

	private Integer tpRegimePrev;

	/**
	 * A boxed Boolean, so the column can hold null besides true and false. Callers of
	 * getAfetaPatrimonio must handle null before unboxing.
	 */
	private Boolean afetaPatrimonio;

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Scp55FonteRecursoModel getFonteRecursoContaBancaria() {
		return fonteRecursoContaBancaria;
	}

	public Scp55ContaDespesaFonteModel getContaDespesaFonte() {
		return contaDespesaFonte;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public PessoaModel getFornecedor() {
		return fornecedor;
	}

	public Scp55ContaBancariaModel getContaBancaria() {
		return contaBancaria;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}

	/**
	 * Replaces the list reference itself. Because of the inverse mapping, this only changes the
	 * in-memory view until each item's own empenho is set.
	 */
	public void setItensCalculo(List<SrhItemCalculoEmpenhoModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoEmpenhoModel> getItensCalculo() {
		return itensCalculo;
	}

	public Scp55TcePrGrupoFontePadraoModel getGrupoFontePadrao() {
		return grupoFontePadrao;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaDespesaFonte(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		this.contaDespesaFonte = contaDespesaFonte;
	}

	public void setGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		this.grupoFontePadrao = grupoFontePadrao;
	}

	public void setNaturezaDespesa(Scp55NaturezaDespesaModel naturezaDespesa) {
		this.naturezaDespesa = naturezaDespesa;
	}

	public void setFornecedor(PessoaModel fornecedor) {
		this.fornecedor = fornecedor;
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

	public void setTpContribuicao(Integer tpContribuicao) {
		this.tpContribuicao = tpContribuicao;
	}

	public void setTpRegimePrev(Integer tpRegimePrev) {
		this.tpRegimePrev = tpRegimePrev;
	}

	public void setAfetaPatrimonio(Boolean afetaPatrimonio) {
		this.afetaPatrimonio = afetaPatrimonio;
	}

	public Integer getIdRemessaContabilEmpenho() {
		return idRemessaContabilEmpenho;
	}

	public void setIdRemessaContabilEmpenho(Integer idRemessaContabilEmpenho) {
		this.idRemessaContabilEmpenho = idRemessaContabilEmpenho;
	}

	public Boolean getAfetaPatrimonio() {
		return afetaPatrimonio;
	}

	public Integer getTpRegimePrev() {
		return tpRegimePrev;
	}

	public Integer getTpContribuicao() {
		return tpContribuicao;
	}
}
