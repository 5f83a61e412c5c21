/*
 * Maps the SRH_FONTEPROJETOATIVIDADECONTACAIXA table, which joins a resource source and a
 * project/activity to a Scp55CaixaModel row. It is the cash counterpart of the project/activity
 * bank-account mapping and has no second resource-source column.
 */
package es.solbetra.model.integracaocontabil;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55CaixaModel;

/**
 * The persistent class for the SRH_FONTEPROJETOATIVIDADECONTACAIXA database table.
 */
@Entity
@Table(name = "SRH_FONTEPROJETOATIVIDADECONTACAIXA")
public class SrhFonteProjetoAtividadeContaCaixaModel extends BaseSrhModel implements Serializable {
	/**
	 * Fixed serial version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy sets the id at persist time by counting up from the largest
	 * id it has read.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhFonteProjetoAtividadeContaCaixaModel")
	@GenericGenerator(name = "inc_SrhFonteProjetoAtividadeContaCaixaModel", strategy = "increment")
	private Integer idFonteProjetoAtividadeContaCaixa;

	/**
	 * All three links are lazy and getter-only. Each one loads its row on first access, which
	 * needs an open persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCAIXA")
	private Scp55CaixaModel caixa;

	public Integer getIdFonteProjetoAtividadeContaCaixa() {
		return idFonteProjetoAtividadeContaCaixa;
	}

	public void setIdFonteProjetoAtividadeContaCaixa(Integer idFonteProjetoAtividadeContaCaixa) {
		this.idFonteProjetoAtividadeContaCaixa = idFonteProjetoAtividadeContaCaixa;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55CaixaModel getCaixa() {
		return caixa;
	}
}
