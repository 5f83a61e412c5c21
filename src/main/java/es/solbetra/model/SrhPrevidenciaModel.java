package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_PREVIDENCIA")
public class SrhPrevidenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaModel", strategy = "increment")
	private Integer idPrevidencia;

	@Enumerated(EnumType.ORDINAL)
	private TpPrevidenciaType tpPrevidencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTABELAVIGENTE")
	private SrhPrevidenciaVigenciaModel tabelaVigente;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarTetoPrevidencia;

	private String nrPrevidencia;

	private String nmPrevidencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public boolean ehPrevidenciaRegimeRGPS() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehPrevidenciaRegimeRPPS() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpPrevidenciaType getTpPrevidencia() {
		return tpPrevidencia;
	}

	public SrhPrevidenciaVigenciaModel getTabelaVigente() {
		return tabelaVigente;
	}

	public void setTabelaVigente(SrhPrevidenciaVigenciaModel tabelaVigente) {
		this.tabelaVigente = tabelaVigente;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public SrhPrevidenciaVigenciaModel getTabelaVigenteEm(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpSimNaoType getValidarTetoPrevidencia() {
		return validarTetoPrevidencia;
	}

	public String getNrPrevidencia() {
		return nrPrevidencia;
	}

	public String getNmPrevidencia() {
		return nmPrevidencia;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public boolean previdenciaType(TpPrevidenciaType tpPrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
