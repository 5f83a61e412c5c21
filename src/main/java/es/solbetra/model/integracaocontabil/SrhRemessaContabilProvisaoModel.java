/*
 * Stores one provision entry of an accounting remittance. It holds an amount charged to a public
 * person, an expense nature and an expense-account-source pair, plus the ajusteExAnterior and
 * estorno yes/no flags and a tpRegimePrev code. Its calculation items come back through
 * itensCalculo, filled from SrhItemCalculoProvisaoModel rows that name this entry as their
 * provisao. The parent remittance is only written, through setRemessa. Every reference is lazy.
 */
package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REMESSACONTABILPROVISAO database table.
 */
@Entity
@Table(name = "SRH_REMESSACONTABILPROVISAO")
public class SrhRemessaContabilProvisaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRemessaContabilProvisaoModel")
	@GenericGenerator(name = "inc_SrhRemessaContabilProvisaoModel", strategy = "increment")
	private Integer idRemessaContabilProvisao;

	/**
	 * Amount as a BigDecimal for exact decimal sums. It is null until setValor is called or the
	 * row is loaded.
	 */
	private BigDecimal valor;

	/**
	 * Inverse side mapped by the item's provisao field. Adding to this list writes nothing; each
	 * item must call setProvisao(this) before being saved for the link to reach IDPROVISAO.
	 */
	@OneToMany(mappedBy = "provisao")
	private List<SrhItemCalculoProvisaoModel> itensCalculo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNATUREZADESPESA")
	private Scp55NaturezaDespesaModel naturezaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSA")
	private SrhRemessaContabilModel remessa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTADESPESAFONTE")
	private Scp55ContaDespesaFonteModel contaDespesaFonte;

	/**
	 * TpSimNaoType is stored by ordinal, so the column keeps the constant's index. The order of
	 * its constants must stay fixed for stored flags to keep their meaning, and estorno below is
	 * stored the same way.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType ajusteExAnterior;

	/**
	 * Null on a new instance; a null flag is saved as a null column, not as either constant.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType estorno;

	/**
	 * A plain Integer code with no enum mapping, matching the field of the same name on the
	 * empenho entry.
	 */
	private Integer tpRegimePrev;

	public BigDecimal getValor() {
		return valor;
	}

	public void setItensCalculo(List<SrhItemCalculoProvisaoModel> itensCalculo) {
		this.itensCalculo = itensCalculo;
	}

	public List<SrhItemCalculoProvisaoModel> getItensCalculo() {
		return itensCalculo;
	}

	public Scp55NaturezaDespesaModel getNaturezaDespesa() {
		return naturezaDespesa;
	}

	public void setRemessa(SrhRemessaContabilModel remessa) {
		this.remessa = remessa;
	}

	public void setContaDespesaFonte(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		this.contaDespesaFonte = contaDespesaFonte;
	}

	public void setNaturezaDespesa(Scp55NaturezaDespesaModel naturezaDespesa) {
		this.naturezaDespesa = naturezaDespesa;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setAjusteExAnterior(TpSimNaoType ajusteExAnterior) {
		this.ajusteExAnterior = ajusteExAnterior;
	}

	public void setEstorno(TpSimNaoType estorno) {
		this.estorno = estorno;
	}

	public void setTpRegimePrev(Integer tpRegimePrev) {
		this.tpRegimePrev = tpRegimePrev;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Integer getIdRemessaContabilProvisao() {
		return idRemessaContabilProvisao;
	}

	public void setIdRemessaContabilProvisao(Integer idRemessaContabilProvisao) {
		this.idRemessaContabilProvisao = idRemessaContabilProvisao;
	}

	public TpSimNaoType getAjusteExAnterior() {
		return ajusteExAnterior;
	}

	public Integer getTpRegimePrev() {
		return tpRegimePrev;
	}

	public TpSimNaoType getEstorno() {
		return estorno;
	}

	public Scp55ContaDespesaFonteModel getContaDespesaFonte() {
		return contaDespesaFonte;
	}
}
