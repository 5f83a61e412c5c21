/*
 * Runs as a managed task. setSessao must be called before executaTarefaGerenciada, because the
 * session supplies the target entity and opens the connection. A run checks the form, picks
 * positions through recuperarCargos, and then inserts every SIPREV record inside one transaction,
 * so a failure leaves none stored. getParametros reports the filters used and the number of
 * inserts made.
 */
package es.solbetra.controlador.remessa.siprev;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.remessa.siprev.modelview.CargoSiprevModelView;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCargoSiprevModel;
import es.solbetra.servicos.cargo.SrhBuscarCargoServico;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, for the session's entity, a SIPREV position for each position of the entity of origin
 * listed on the import screen (or, with none listed, every one not yet converted), keeping its name
 * and number and the entity it came from.
 */
public class ConversaoCargoSiprevTarefa implements TarefaGerenciavelComConexao {
	
	private CargoSiprevFormulario formulario;
	/**
	 * Set only through setSessao; null until then.
	 */
	private AuxSessionModel auxSession;
	/**
	 * Counts inserts made in this run, for getParametros.
	 */
	private int quantidadeConvertida;

	public ConversaoCargoSiprevTarefa(CargoSiprevFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Checked before any connection is opened.
		if (formulario.getCodEntidadeOrigem() == null) {
			throw new InconsistenciasException("Informe a entidade de origem dos cargos.");
		}
		// The try-with-resources block closes the connection on every exit, including the
		// inconsistency thrown just below.
		try (Conexao conexao = new Conexao(auxSession)) {
			List<SrhCargoModel> cargos = recuperarCargos(conexao);
			// An empty selection is an error rather than a no-op, so a run never ends normally
			// with zero conversions.
			if (cargos.isEmpty()) {
				throw new InconsistenciasException("Não há cargos da entidade de origem a converter para o SIPREV.");
			}
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
			EntidadeModel entidadeOrigem = conexao.buscar(EntidadeModel.class, formulario.getCodEntidadeOrigem());
			
			// The transaction starts only after all reads are done.
			conexao.beginTransaction();
			try {
				for (SrhCargoModel cargo : cargos) {
					SrhCargoSiprevModel cargoSiprev = new SrhCargoSiprevModel();
					cargoSiprev.setEntidade(entidade);
					cargoSiprev.setEntidadeOrigem(entidadeOrigem);
					cargoSiprev.setNmCargoSiprev(cargo.getNmCargo());
					cargoSiprev.setNrCargo(cargo.getNrCargo());
					conexao.inserir(cargoSiprev);
					quantidadeConvertida++;
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
	
	private List<SrhCargoModel> recuperarCargos(Conexao conexao) {
		// The base set is always the not-yet-converted positions, so a selected position that was
		// already converted is left out without a message.
		List<SrhCargoModel> naoConvertidos = new SrhBuscarCargoServico(conexao).buscarCargosNaoConvertidosParaSiprev(formulario.getCodEntidadeOrigem(),
				auxSession.getCodEntidade(), formulario.getTpCargo());
		if (formulario.getListaCargoModelView() == null || formulario.getListaCargoModelView().isEmpty()) {
			return naoConvertidos;
		}
		List<SrhCargoModel> selecionados = new ArrayList<SrhCargoModel>();
		// Keeps the order of naoConvertidos, and the break stops at the first matching selection.
		// For example, selected ids 5, 5 and 9, with only 5 unconverted, yield position 5 once.
		for (SrhCargoModel cargo : naoConvertidos) {
			for (CargoSiprevModelView modelView : formulario.getListaCargoModelView()) {
				if (cargo.getIdSrhCargo().equals(modelView.getIdCargoOrigem())) {
					selecionados.add(cargo);
					break;
				}
			}
		}
		return selecionados;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.CONVERSAO_CARGO_SIPREV;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Entidade de origem: ").append(formulario.getCodEntidadeOrigem()).append("\n");
		if (formulario.getTpCargo() != null) {
			sb.append("Tipo de cargo: ").append(formulario.getTpCargo()).append("\n");
		}
		sb.append("Cargos convertidos: ").append(quantidadeConvertida).append("\n");
		return sb.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		// The task produces no file.
		return null;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
