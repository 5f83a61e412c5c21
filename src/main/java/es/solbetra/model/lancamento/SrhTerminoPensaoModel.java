package es.solbetra.model.lancamento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpMotivoTerminoPensaoType;

import java.io.Serializable;
import java.util.Date;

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
@Table(name = "SRH_TERMINOPENSAO")
public class SrhTerminoPensaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTerminoPensaoModel")
	@GenericGenerator(name = "inc_SrhTerminoPensaoModel", strategy = "increment")
	private Integer idTerminoPensao;

	private Date dtTermino;

	private String dataTerminoFormatada;

	@Enumerated(EnumType.ORDINAL)
	private TpMotivoTerminoPensaoType tipoMotivoTerminoPensao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPENSIONISTA")
	private SrhPensionistaModel pensionista;

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public TpMotivoTerminoPensaoType getTipoMotivoTerminoPensao() {
		return tipoMotivoTerminoPensao;
	}

	public void setDtTermino(Date dtTermino) {
		this.dtTermino = dtTermino;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdTerminoPensao() {
		return idTerminoPensao;
	}

	public void setIdTerminoPensao(Integer idTerminoPensao) {
		this.idTerminoPensao = idTerminoPensao;
	}

	public SrhPensionistaModel getPensionista() {
		return pensionista;
	}
}
