package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.brucutu.model.Periodo;
import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_PLANTAO")
public class SrhPlantaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPlantaoModel")
	@GenericGenerator(name = "inc_SrhPlantaoModel", strategy = "increment")
	private Integer idPlantao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdPlantao() {
		return idPlantao;
	}

	public void setIdPlantao(Integer idPlantao) {
		this.idPlantao = idPlantao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}
}
