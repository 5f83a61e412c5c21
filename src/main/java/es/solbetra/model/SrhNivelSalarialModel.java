package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_NIVELSALARIAL")
public class SrhNivelSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhNivelSalarialModel")
	@GenericGenerator(name = "inc_SrhNivelSalarialModel", strategy = "increment")
	private Integer idNivelSalarial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTABELA")
	private SrhTabelaNivelSalarialModel tabela;

	private String nrNivelSalarial;

	@Transient
	private Object valorFormatado;

	private BigDecimal valor;

	@OneToMany(mappedBy = "nivelSalarial")
	private List<SrhNivelSalarialValorModel> valores;

	@Transient
	private Object valorFormatadoComDuasCasasDecimais;

	public SrhTabelaNivelSalarialModel getTabela() {
		return tabela;
	}

	public String getNrNivelSalarial() {
		return nrNivelSalarial;
	}

	public Integer getIdNivelSalarial() {
		return idNivelSalarial;
	}

	public Object getValorFormatado() {
		return valorFormatado;
	}

	public void setIdNivelSalarial(Integer idNivelSalarial) {
		this.idNivelSalarial = idNivelSalarial;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValor(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getValorFormatado(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdNivelSalarialValor(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhNivelSalarialValorModel> getValores() {
		return valores;
	}

	public Object getValorFormatadoComDuasCasasDecimais() {
		return valorFormatadoComDuasCasasDecimais;
	}
}
