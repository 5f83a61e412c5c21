/*
 * Stores one retenção entry of an accounting remittance: an amount booked to an accounting account
 * for a public person, with a creditor and a resource source. Its calculation items arrive through
 * the inverse itenCalculos list, filled from SrhItemCalculoRetencaoModel rows that point here. The
 * parent remittance is written through setRemessa, and all references load lazily.
 */
package es.solbetra.model.integracaocontabil;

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
 * The persistent class for the SRH_REMESSACONTABILRETENCAO database table.
 */
@Entity
@Table(name = "SRH_REMESSACONTABILRETENCAO")
public class SrhRemessaContabilRetencaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the highest id in the table plus one for each new row.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaContabilRetencaoModel")
	@GenericGenerator(name = "inc_SrhRemessaContabilRetencaoModel", strategy = "increment")
	private Integer idRemessaContabilRetencao;

	/**
	 * Amount as a BigDecimal, so decimal places stay exact; null until it is set or loaded.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTACONTABIL")
	private Scp55ContaContabilModel contaContabil;

	/**
	 * Creditor joined through CODCREDOR to a PessoaModel; the realizável entry uses the same type
	 * for its debtor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODCREDOR")
	private PessoaModel credor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	/**
	 * Inverse side named itenCalculos, unlike itensCalculo in the sibling entries, and mapped by
	 * the item's retencao field. IDRETENCAO is written only when each item gets setRetencao(this).
	 */
	@OneToMany(mappedBy = "retencao")
	private List<SrhItemCalculoRetencaoModel> itenCalculos;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDREMESSA")
	private SrhRemessaContabilModel remessa;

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

	public PessoaModel getCredor() {
		return credor;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	/**
	 * Replaces the list reference only. Stored links come from each item's retencao field, not
	 * from this list.
	 */
	public void setItenCalculos(List<SrhItemCalculoRetencaoModel> itenCalculos) {
		this.itenCalculos = itenCalculos;
	}

	public List<SrhItemCalculoRetencaoModel> getItenCalculos() {
		return itenCalculos;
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

	public void setCredor(PessoaModel credor) {
		this.credor = credor;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdRemessaContabilRetencao() {
		return idRemessaContabilRetencao;
	}

	public void setIdRemessaContabilRetencao(Integer idRemessaContabilRetencao) {
		this.idRemessaContabilRetencao = idRemessaContabilRetencao;
	}
}
