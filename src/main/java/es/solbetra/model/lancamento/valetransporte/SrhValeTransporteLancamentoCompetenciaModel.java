/*
 * Stores one header row that groups transport-voucher launches for a competência and an entity.
 * The competência and entity are lazy many-to-one links whose foreign keys live in this table. The
 * launch list is the inverse side and is filled from each launch's own
 * valeTransporteLancamentoCompetencia column.
 */
package es.solbetra.model.lancamento.valetransporte;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import java.io.Serializable;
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
 * The persistent class for the SRH_VALETRANSPORTELANCAMENTOCOMPETENCIA database table.
 */
@Entity
@Table(name = "SRH_VALETRANSPORTELANCAMENTOCOMPETENCIA")
public class SrhValeTransporteLancamentoCompetenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy reads the highest existing key once and then counts up in
	 * memory for new rows.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValeTransporteLancamentoCompetenciaModel")
	@GenericGenerator(name = "inc_SrhValeTransporteLancamentoCompetenciaModel", strategy = "increment")
	private Integer idValeTransporteLancamentoCompetencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Read-only from this side: a launch joins the group by setting its
	 * valeTransporteLancamentoCompetencia, and adding to this list writes nothing.
	 */
	@OneToMany(mappedBy = "valeTransporteLancamentoCompetencia")
	private List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento;

	/**
	 * Only a setter exists, so code never reads the loaded value; Hibernate fills it through field
	 * access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public List<SrhValeTransporteLancamentoModel> getListaValeTransporteLancamento() {
		return listaValeTransporteLancamento;
	}

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setIdValeTransporteLancamentoCompetencia(Integer idValeTransporteLancamentoCompetencia) {
		this.idValeTransporteLancamentoCompetencia = idValeTransporteLancamentoCompetencia;
	}
}
