/*
 * Maps SRH_VALEALIMENTACAOLANCAMENTO rows: one meal-allowance entry per public person, with days
 * of entitlement and an amount, grouped under a SrhValeAlimentacaoLancamentoCompetenciaModel. This
 * class owns the link to that group through IDVALEALIMENTACAOLANCAMENTOCOMPETENCIA, so
 * setValeAlimentacaoLancamentoCompetencia decides group membership. It is also the inverse side of
 * a list of discount-reason records.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import java.math.BigDecimal;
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
 * The persistent class for the SRH_VALEALIMENTACAOLANCAMENTO database table.
 */
@Entity
@Table(name = "SRH_VALEALIMENTACAOLANCAMENTO")
public class SrhValeAlimentacaoLancamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the id is assigned on persist from an in-memory counter.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValeAlimentacaoLancamentoModel")
	@GenericGenerator(name = "inc_SrhValeAlimentacaoLancamentoModel", strategy = "increment")
	private Integer idValeAlimentacaoLancamento;

	/**
	 * Lazy link on IDPESSOAPUBLICA. getPessoaPublica returns a proxy that needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Inverse side: mappedBy names the field valeAlimentacaoLancamentoModel in
	 * SrhValeAlimentacaoMotivoDescontoModel, and only that field writes the link. Calling
	 * setListaValeAlimentacaoMotivoDesconto alone changes nothing in the database. The list is
	 * null on a new instance.
	 */
	@OneToMany(mappedBy = "valeAlimentacaoLancamentoModel")
	private List<SrhValeAlimentacaoMotivoDescontoModel> listaValeAlimentacaoMotivoDesconto;

	/**
	 * diasDeDireito and valorAuxilio are independent columns; this class does not derive one from
	 * the other. For example, 22 days and 440.00 are both stored exactly as set.
	 */
	private Integer diasDeDireito;

	private BigDecimal valorAuxilio;

	/**
	 * Owning side of the group link. Setting it and flushing writes the group's id into this row,
	 * which is what makes the group's set contain this entry on the next load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVALEALIMENTACAOLANCAMENTOCOMPETENCIA")
	private SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia;

	public void setValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel valeAlimentacaoLancamentoCompetencia) {
		this.valeAlimentacaoLancamentoCompetencia = valeAlimentacaoLancamentoCompetencia;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhValeAlimentacaoMotivoDescontoModel> getListaValeAlimentacaoMotivoDesconto() {
		return listaValeAlimentacaoMotivoDesconto;
	}

	public void setListaValeAlimentacaoMotivoDesconto(List<SrhValeAlimentacaoMotivoDescontoModel> listaValeAlimentacaoMotivoDesconto) {
		this.listaValeAlimentacaoMotivoDesconto = listaValeAlimentacaoMotivoDesconto;
	}

	public Integer getDiasDeDireito() {
		return diasDeDireito;
	}

	public BigDecimal getValorAuxilio() {
		return valorAuxilio;
	}

	public SrhValeAlimentacaoLancamentoCompetenciaModel getValeAlimentacaoLancamentoCompetencia() {
		return valeAlimentacaoLancamentoCompetencia;
	}

	public void setValorAuxilio(BigDecimal valorAuxilio) {
		this.valorAuxilio = valorAuxilio;
	}

	public void setDiasDeDireito(Integer diasDeDireito) {
		this.diasDeDireito = diasDeDireito;
	}

	public Integer getIdValeAlimentacaoLancamento() {
		return idValeAlimentacaoLancamento;
	}

	public void setIdValeAlimentacaoLancamento(Integer idValeAlimentacaoLancamento) {
		this.idValeAlimentacaoLancamento = idValeAlimentacaoLancamento;
	}
}
