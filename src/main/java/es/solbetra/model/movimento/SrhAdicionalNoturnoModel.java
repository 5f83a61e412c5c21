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
@Table(name = "SRH_ADICIONALNOTURNO")
public class SrhAdicionalNoturnoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAdicionalNoturnoModel")
	@GenericGenerator(name = "inc_SrhAdicionalNoturnoModel", strategy = "increment")
	private Integer idAdicionalNoturno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdAdicionalNoturno() {
		return idAdicionalNoturno;
	}

	public void setIdAdicionalNoturno(Integer idAdicionalNoturno) {
		this.idAdicionalNoturno = idAdicionalNoturno;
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
