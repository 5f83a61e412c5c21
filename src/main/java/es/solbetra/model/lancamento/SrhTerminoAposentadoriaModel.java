package es.solbetra.model.lancamento;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TpMotivoTerminoAposentadoriaType;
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
@Table(name = "SRH_TERMINOAPOSENTADORIA")
public class SrhTerminoAposentadoriaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTerminoAposentadoriaModel")
	@GenericGenerator(name = "inc_SrhTerminoAposentadoriaModel", strategy = "increment")
	private Integer idTerminoAposentadoria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhAposentadoModel aposentado;

	private Date dtTermino;

	private String dataTerminoFormatada;

	@Enumerated(EnumType.ORDINAL)
	private TpMotivoTerminoAposentadoriaType tipoMotivo;

	public SrhAposentadoModel getAposentado() {
		return aposentado;
	}

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public TpMotivoTerminoAposentadoriaType getTipoMotivo() {
		return tipoMotivo;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdTerminoAposentadoria() {
		return idTerminoAposentadoria;
	}

	public void setIdTerminoAposentadoria(Integer idTerminoAposentadoria) {
		this.idTerminoAposentadoria = idTerminoAposentadoria;
	}
}
