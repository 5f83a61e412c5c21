package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's driving licence situation (SITUACAOCNH).
 */
@Entity
@Table(name = "SITUACAOCNH")
public class SituacaoCnhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idSituacaoCnh;

	public Integer getIdSituacaoCnh() {
		return idSituacaoCnh;
	}
}
