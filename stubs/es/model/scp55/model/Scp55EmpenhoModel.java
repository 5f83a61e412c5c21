package es.model.scp55.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's commitment of expense (SCP55_EMPENHO); a complementary one
 * points to its original.
 */
@Entity
@Table(name = "SCP55_EMPENHO")
public class Scp55EmpenhoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idEmpenho;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPENHODETALHE")
	private Scp55EmpenhoDetalheModel empenhoDetalhe;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPENHOORIGINAL")
	private Scp55EmpenhoModel empenhoOriginal;

	public Scp55EmpenhoDetalheModel getEmpenhoDetalhe() {
		return empenhoDetalhe;
	}

	public Scp55EmpenhoModel getEmpenhoOriginal() {
		return empenhoOriginal;
	}
}
