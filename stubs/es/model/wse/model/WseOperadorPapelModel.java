package es.model.wse.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Stand-in for the web services portal's role given to an operator (WSE_OPERADORPAPEL).
 */
@Entity
@Table(name = "WSE_OPERADORPAPEL")
public class WseOperadorPapelModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_WseOperadorPapelModel")
	@GenericGenerator(name = "inc_WseOperadorPapelModel", strategy = "increment")
	private Integer idOperadorPapel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOPERADOR")
	private WseOperadorModel operador;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPAPEL")
	private WsePapelModel papel;

	public Integer getIdOperadorPapel() {
		return idOperadorPapel;
	}

	public WseOperadorModel getOperador() {
		return operador;
	}

	public void setOperador(WseOperadorModel operador) {
		this.operador = operador;
	}

	public WsePapelModel getPapel() {
		return papel;
	}

	public void setPapel(WsePapelModel papel) {
		this.papel = papel;
	}
}
